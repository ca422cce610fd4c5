/*
 * Implements CallsDAO with Hibernate through Spring. Each method builds a fresh HibernateTemplate
 * from the inherited session factory and runs one HQL query or one persistence call. Failures
 * become a printed message plus a null or false result instead of an exception. The list finders
 * return null rather than an empty list when nothing matches, so callers must check for null
 * before iterating.
 */
package nsc.sms.model.DAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nsc.sms.model.domain.Calls;

import org.hibernate.HibernateException;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class CallsDAOImpl extends HibernateDaoSupport implements CallsDAO{

	/**
	 * The parameter is bound unchanged as the like pattern, so the caller supplies any wildcards:
	 * "12%" matches caller ids starting with 12, while "12" matches only that exact value.
	 */
	public List buscarCallsxCallerid(String callerid){
	       try
	        {
	            HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
	            List lista = new ArrayList();
	            String queryString="from Calls p where p.caller_id like :nombre";
	            lista = hibernateTemplate.findByNamedParam(queryString, "nombre", callerid);
	            // An empty result is reported as null, the same as a failed query.
	            if (lista.size()<=0){
	                return null;
	            }
	            else{
	                return lista;
	            }
	        }
	        catch (HibernateException ex) {
	            System.out.println("NSC CallsDAOImpl : Error  " + ex.toString());
	            return null;
	        }
	        catch (Exception ei) {
	            System.out.println("NSC CallsDAOImpl : Error  " + ei.toString());
	            return null;
	        }
	    }

	/**
	 * Matches call_date by equality, so the Date must equal the stored value exactly, time part
	 * included.
	 */
	public List buscarCallsxCalldate(Date calldate){
	       try
	        {
	            HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
	            List lista = new ArrayList();
	            String queryString="from Calls p where p.call_date =:fecha";
	            lista = hibernateTemplate.findByNamedParam(queryString, "fecha", calldate);
	            if (lista.size()<=0){
	                return null;
	            }
	            else{
	                return lista;
	            }
	        }
	        catch (HibernateException ex) {
	            System.out.println("NSC CallsDAOImpl : Error  " + ex.toString());
	            return null;
	        }
	        catch (Exception ei) {
	            System.out.println("NSC CallsDAOImpl : Error  " + ei.toString());
	            return null;
	        }

	}

	/**
	 * Returns the first row for the id, or null if there is none or a HibernateException occurs;
	 * other exceptions are not caught here and reach the caller.
	 */
	public Calls buscarCallsxId(long call) {
		  try {
			  	
		    	  HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
		          List lista = new ArrayList();
		          String queryString="from Calls p where p.id =:id";
		          lista = hibernateTemplate.findByNamedParam(queryString,  "id", new Long(call));
		          if (lista.size()<=0){
		              return null;
		          }
		          else{
		        	  return (Calls) lista.get(0);
		          }
		        }
		        catch (HibernateException ex){
		        	System.out.println("en servicio buscarCallsxId" + ex.toString());
		            return null;
		        }
	
	}

	public boolean grabarCalls(Calls call) {

	        try{
	            HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
	            // saveOrUpdate inserts an object without an identity and updates one that already
	            // has one, so the same method serves both creation and modification.
	            hibernateTemplate.saveOrUpdate(call);
	            return true;
	        }
	        catch(DataAccessException ex){
	            System.out.println("CallsDAOImpl - Alta/Actualización Calls  " + ex.toString());
	            return false;
	        }
	}

	public boolean eliminarCalls(long call)
	{
		    try {		    	
		        HibernateTemplate hibernateTemplate = new HibernateTemplate(this.getSessionFactory());
		        // The entity is loaded by entity name and boxed id, then deleted; any
		        // DataAccessException from either step is printed and yields false.
		        Calls entr = (Calls)hibernateTemplate.load("nsc.sms.model.domain.Calls", new Long(call));
		        hibernateTemplate.delete(entr);
		        return true;
		    } catch(DataAccessException ex) {
		        System.out.println("CallsDAOImpl - Baja Calls  " + ex.toString());
		        return false;
		    }	
	    	
		
	}
}
