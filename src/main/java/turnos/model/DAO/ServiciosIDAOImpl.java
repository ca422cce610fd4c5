package turnos.model.DAO;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Implementar el Acceso a datos de Entydades a traves de Hibernate
 */
public class ServiciosIDAOImpl extends HibernateDaoSupport implements ServiciosIDAO {

	/**
	 * Buscar una Entydade por tag
	 * 
	 * 
	 */
	public List buscarxTag(String texto) {
		List lista=new ArrayList();
		try 
		{
			// obtengo template de hibernate desde la session factory
			HibernateTemplate hibernateTemplate = new HibernateTemplate(getSessionFactory());
			// Exact match on tag. The text is bound as a named parameter, not concatenated into
			// the query.
			String queryString = "from ServiciosI p where p.tag =:texto";
			lista = hibernateTemplate.findByNamedParam(queryString, "texto", texto);
			return lista;
		} 
		catch (HibernateException ex)
		{
			System.out.println("en servicio buscarxTag"+ ex.toString());
			// On HibernateException the caller gets null, not an empty list, so callers must check
			// for null.
			return null;
		}
	}
	/**
	 * Buscar una Entydade cuyo texto contenga el concepto dado
	 * 
	 * 
	 */
	public List buscarxConcepto(String texto) {
		List lista=new ArrayList();
		try 
		{
			// obtengo template de hibernate desde la session factory
			HibernateTemplate hibernateTemplate = new HibernateTemplate(getSessionFactory());
			// Substring match: the parameter is wrapped in % on both sides, so "abc" matches any
			// texto containing abc.
			String queryString = "from ServiciosI p where p.texto  like '%' || :texto ||'%'";
			lista = hibernateTemplate.findByNamedParam(queryString, "texto", texto);
			return lista;
		} 
		catch (HibernateException ex)
		{
			System.out.println("en servicio buscarxTag"+ ex.toString());
			return null;
		}
	}
}
