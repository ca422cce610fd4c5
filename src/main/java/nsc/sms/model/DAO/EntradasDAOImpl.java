/*
 * Implements EntradasDAO over Hibernate. Each call builds a new HibernateTemplate from the session
 * factory inherited from HibernateDaoSupport and performs one query or one write. Finders map an
 * empty result and any caught exception to null, so callers cannot tell missing data from a
 * failure. grabarEntradas and eliminarEntradas map a DataAccessException to false and success to
 * true.
 */
package nsc.sms.model.DAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nsc.sms.model.domain.Entradas;

import org.hibernate.HibernateException;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class EntradasDAOImpl extends HibernateDaoSupport implements EntradasDAO {

    public List buscarEntradasxOriginator(String originator){
        try
        {
            HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
            List lista = new ArrayList();
            // originator is the like pattern itself, with no wildcards added here: "54%" matches
            // originators starting with 54, "54" only that exact value.
            String queryString="from Entradas p where p.originator like :nombre";
            lista = hibernateTemplate.findByNamedParam(queryString, "nombre", originator);
            // An empty list is turned into null, matching the failure result.
            if (lista.size()<=0){
                return null;
            }
            else{
                return lista;
            }
        }
        catch (HibernateException ex) {
            System.out.println("NSC EntradasDAOImpl : Error  " + ex.toString());
            return null;
        }
        catch (Exception ei) {
            System.out.println("NSC EntradasDAOImpl : Error  " + ei.toString());
            return null;
        }

    }

    public List buscarEntradasxReceivedate(Date receivedate){
       try
        {
            HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
            List lista = new ArrayList();
            // Exact equality on receive_date, so a Date carrying a time of day matches only rows
            // stored with that same instant.
            String queryString="from Entradas p where p.receive_date =:fecha";
            lista = hibernateTemplate.findByNamedParam(queryString, "fecha", receivedate);
            if (lista.size()<=0){
                return null;
            }
            else{
                return lista;
            }
        }
        catch (HibernateException ex) {
            System.out.println("NSC EntradasDAOImpl : Error  " + ex.toString());
            return null;
        }
        catch (Exception ei) {
            System.out.println("NSC EntradasDAOImpl : Error  " + ei.toString());
            return null;
        }

}
	/**
	 * First matching row or null; only HibernateException is caught, so other exceptions
	 * propagate.
	 */
	public Entradas buscarEntradasxId(long entrada) {
	  try {
	    	  HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
	          List lista = new ArrayList();
	          String queryString="from Entradas p where p.id =:id";
	          lista = hibernateTemplate.findByNamedParam(queryString,  "id", new Long(entrada));
	          if (lista.size()<=0){
	              return null;
	          }
	          else{
	        	  return (Entradas) lista.get(0);
	          }
	        }
	        catch (HibernateException ex){
	        	System.out.println("en servicio buscarEntradasxId" + ex.toString());
	            return null;
	        }
		}


	public boolean grabarEntradas(Entradas entrada) {

        try{
            HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
            // Inserts when the entity is new and updates when it already has an identity.
            hibernateTemplate.saveOrUpdate(entrada);
            return true;
        }
        catch(DataAccessException ex){
            System.out.println("EntradasDAOImpl - Alta/Actualización Cuentas  " + ex.toString());
            return false;
        }
	}

	public boolean eliminarEntradas(long entrada)
	{
	    try {
	        HibernateTemplate hibernateTemplate = new HibernateTemplate(this.getSessionFactory());
	        // Loaded by entity name and boxed id, then deleted; a DataAccessException from either
	        // call gives false.
	        Entradas entr = (Entradas)hibernateTemplate.load("nsc.sms.model.domain.Entradas", new Long(entrada));
	        hibernateTemplate.delete(entr);
	        return true;
	    } catch(DataAccessException ex) {
	        System.out.println("EntradasDAOImpl - Baja Entradas  " + ex.toString());
	        return false;
	    }
	}
}
