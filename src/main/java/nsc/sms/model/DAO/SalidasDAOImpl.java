/*
 * Implements SalidasDAO with Spring's HibernateTemplate, building a new template from the
 * inherited session factory on every call, so no state is shared between methods. Text searches on
 * recipient and originator use like, status and priority use exact equality, and both date
 * searches compare the whole Date value. List finders return null when nothing matches or when an
 * exception is caught and printed, and the id lookup does the same for a HibernateException. Saves
 * and deletes return true on success and false after printing a DataAccessException.
 */
package nsc.sms.model.DAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nsc.sms.model.domain.Salidas;

import org.hibernate.HibernateException;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class SalidasDAOImpl extends HibernateDaoSupport implements SalidasDAO {

    /**
     * recipient is bound unchanged as the like pattern: "%123" matches recipients ending in 123,
     * and a value with no wildcard matches only itself.
     */
    public List buscarSalidasxRecipient(String recipient){
        try
        {
            HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
            List lista = new ArrayList();
            String queryString="from Salidas p where p.recipient like :nombre";
            lista = hibernateTemplate.findByNamedParam(queryString, "nombre", recipient);
            // An empty result becomes null, indistinguishable from the error returns below.
            if (lista.size()<=0){
                return null;
            }
            else{
                return lista;
            }
        }
        catch (HibernateException ex) {
            System.out.println("NSC SalidasDAOImpl : Error  " + ex.toString());
            return null;
        }
        catch (Exception ei) {
            System.out.println("NSC SalidasDAOImpl : Error  " + ei.toString());
            return null;
        }

    }

    /**
     * Same like matching as the recipient search, applied to originator.
     */
    public List buscarSalidasxOriginator(String originator){
        try
        {
            HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
            List lista = new ArrayList();
            String queryString="from Salidas p where p.originator like :nombre";
            lista = hibernateTemplate.findByNamedParam(queryString, "nombre", originator);
            if (lista.size()<=0){
                return null;
            }
            else{
                return lista;
            }
        }
        catch (HibernateException ex) {
            System.out.println("NSC SalidasDAOImpl : Error  " + ex.toString());
            return null;
        }
        catch (Exception ei) {
            System.out.println("NSC SalidasDAOImpl : Error  " + ei.toString());
            return null;
        }

    }

    public List buscarSalidasxStatus(String status){
        
    	try
        {
            HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
            List lista = new ArrayList();
            // Equality rather than like, so wildcard characters in status are compared literally.
            String queryString="from Salidas p where p.status =:status";
            lista = hibernateTemplate.findByNamedParam(queryString, "status", status);
            if (lista.size()<=0){
                return null;
            }
            else{
                return lista;
            }
        }
        catch (HibernateException ex) {
            System.out.println("NSC SalidasDAOImpl : Error  " + ex.toString());
            return null;
        }
        catch (Exception ei) {
            System.out.println("NSC SalidasDAOImpl : Error  " + ei.toString());
            return null;
        }

    }

    public List buscarSalidasxPriority(String priority){
        try
        {
            HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
            List lista = new ArrayList();
            // Priority is passed as a String and compared by equality, not like.
            String queryString="from Salidas p where p.priority =:priority";
            lista = hibernateTemplate.findByNamedParam(queryString, "priority", priority);
            if (lista.size()<=0){
                return null;
            }
            else{
                return lista;
            }
        }
        catch (HibernateException ex) {
            System.out.println("NSC SalidasDAOImpl : Error  " + ex.toString());
            return null;
        }
        catch (Exception ei) {
            System.out.println("NSC SalidasDAOImpl : Error  " + ei.toString());
            return null;
        }

    }

    /**
     * Queries receive_date on Salidas; this method is public but not declared in SalidasDAO, so it
     * is reachable only through a SalidasDAOImpl reference.
     */
    public List buscarSalidasxReceivedate(Date receivedate){
       try
        {
            HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
            List lista = new ArrayList();
            // Equality on the full Date, time included: a Date at midnight matches only rows
            // stored at exactly midnight.
            String queryString="from Salidas p where p.receive_date =:fecha";
            lista = hibernateTemplate.findByNamedParam(queryString, "fecha", receivedate);
            if (lista.size()<=0){
                return null;
            }
            else{
                return lista;
            }
        }
        catch (HibernateException ex) {
            System.out.println("NSC SalidasDAOImpl : Error  " + ex.toString());
            return null;
        }
        catch (Exception ei) {
            System.out.println("NSC SalidasDAOImpl : Error  " + ei.toString());
            return null;
        }

    }

    public List buscarSalidasxSentdate(Date sentdate){
       try
        {
            HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
            List lista = new ArrayList();
            // sent_date is compared the same way, by exact Date equality.
            String queryString="from Salidas p where p.sent_date =:fecha";
            lista = hibernateTemplate.findByNamedParam(queryString, "fecha", sentdate);
            if (lista.size()<=0){
                return null;
            }
            else{
                return lista;
            }
        }
        catch (HibernateException ex) {
            System.out.println("NSC SalidasDAOImpl : Error  " + ex.toString());
            return null;
        }
        catch (Exception ei) {
            System.out.println("NSC SalidasDAOImpl : Error  " + ei.toString());
            return null;
        }
    }
    
    /**
     * Returns the first row for the id or null; only HibernateException is caught, so other
     * exceptions reach the caller.
     */
    public Salidas buscarSalidasxId(long salida) {
    	  try {
    	    	  HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
    	          List lista = new ArrayList();
    	          String queryString="from Salidas p where p.id =:id";
    	          // The long id is boxed to Long so it can be bound as a named parameter object.
    	          lista = hibernateTemplate.findByNamedParam(queryString,  "id", new Long(salida));
    	          if (lista.size()<=0){
    	              return null;
    	          }
    	          else{
    	        	  return (Salidas) lista.get(0);
    	          }
    	        }
    	        catch (HibernateException ex){
    	        	System.out.println("en servicio buscarSalidasxId" + ex.toString());
    	            return null;
    	        }
    		}


    	public boolean grabarSalidas(Salidas salida) {

            try{
                HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
                // saveOrUpdate inserts a Salidas without an identity and updates one that has one,
                // so both creation and modification go through this method.
                hibernateTemplate.saveOrUpdate(salida);
                return true;
            }
            catch(DataAccessException ex){
                System.out.println("SalidasDAOImpl - Alta/Actualización Salidas  " + ex.toString());
                return false;
            }
    	}

    	public boolean eliminarSalidas(long salida)
    	{
    	    try {
    	    	
    	        HibernateTemplate hibernateTemplate = new HibernateTemplate(this.getSessionFactory());
    	        // load uses the entity name string and the boxed id, and the loaded instance is
    	        // then deleted; any DataAccessException from either step is printed and turned
    	        // into false.
    	        Salidas entr = (Salidas)hibernateTemplate.load("nsc.sms.model.domain.Salidas", new Long(salida));
    	        hibernateTemplate.delete(entr);
    	        return true;
    	    } catch(DataAccessException ex) {
    	        System.out.println("SalidasDAOImpl - Baja Salidas  " + ex.toString());
    	        return false;
    	    }
    	}
    	
}
