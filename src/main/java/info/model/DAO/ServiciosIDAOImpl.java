/*
 * Runs HQL queries over ServiciosI entities through a HibernateTemplate built on the inherited
 * session factory: an exact match on tag, or a substring match on texto. On HibernateException the
 * error is printed and null is returned instead of a list.
 */
package info.model.DAO;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class ServiciosIDAOImpl extends HibernateDaoSupport implements
		ServiciosIDAO {

	public List buscarxTag(String texto) {
		List lista = new ArrayList();
		try {
			HibernateTemplate hibernateTemplate = new HibernateTemplate(
					getSessionFactory());

			String queryString = "from ServiciosI p where p.tag =:texto";

			lista = hibernateTemplate.findByNamedParam(queryString, "texto",
					texto);

			return lista;
		} catch (HibernateException ex) {
			System.out.println("en servicio buscarxTag" + ex.toString());
			return null;
		}
	}

	public List buscarxConcepto(String texto) {

		List lista = new ArrayList();
		try {
			HibernateTemplate hibernateTemplate = new HibernateTemplate(
					getSessionFactory());

			// The parameter is concatenated between % wildcards, so "ab" matches any texto that
			// contains "ab".
			String queryString = "from ServiciosI p where p.texto  like '%' || :texto ||'%'";

			lista = hibernateTemplate.findByNamedParam(queryString, "texto",
					texto);

			return lista;
		} catch (HibernateException ex) {
			System.out.println("en servicio buscarxTag" + ex.toString());
			return null;

		}

	}

}
