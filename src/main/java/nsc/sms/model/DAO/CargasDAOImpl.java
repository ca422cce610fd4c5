/*
 * Hibernate-backed CargasDAO. listaCargas runs one HQL query through a new HibernateTemplate and
 * returns null for no match or any caught error. grabarCargas saves or updates and returns whether
 * it succeeded.
 */
package nsc.sms.model.DAO;

import java.util.ArrayList;
import java.util.List;

import nsc.sms.model.domain.Cargas;

import org.hibernate.HibernateException;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class CargasDAOImpl extends HibernateDaoSupport implements CargasDAO {

    public List listaCargas(long idcta, String estado) {
        try {
            HibernateTemplate hibernateTemplate = new HibernateTemplate(this.getSessionFactory());
            List lista = new ArrayList();
            // p.idcta.id compares the key of the associated idcta object, and estado must match
            // exactly rather than by pattern.
            String queryString = "from Cargas p where p.idcta.id = :idcta and p.estado = :estado";
            // Names and values pair by position: for idcta 7 and estado "A", :idcta is bound to 7L
            // and :estado to "A".
            String[] paramNames = {"idcta", "estado"};
            Object[] paramValues = {new Long(idcta), estado};
            lista = hibernateTemplate.findByNamedParam(queryString, paramNames, paramValues);
            if (lista.size() <= 0) {
                return null;
            } else {
                return lista;
            }
        } catch (HibernateException ex) {
            System.out.println("NSC CargasDAOImpl : Error  " + ex.toString());
            return null;
        } catch (Exception ei) {
            System.out.println("NSC CargasDAOImpl : Error  " + ei.toString());
            return null;
        }
    }

    public boolean grabarCargas(Cargas cargas) {
        try {
            HibernateTemplate hibernateTemplate = new HibernateTemplate(this.getSessionFactory());
            // Inserts a new Cargas or updates an existing one; a DataAccessException is printed
            // and returned as false.
            hibernateTemplate.saveOrUpdate(cargas);
            return true;
        } catch (DataAccessException ex) {
            System.out.println("CargasDAOImpl - Alta/Actualización Cargas  " + ex.toString());
            return false;
        }
    }
}
