/*
 * Reads, saves and deletes Padron rows through Hibernate, keyed by the long CUIT held in the
 * entity's id. Each method builds its own HibernateTemplate on the session factory injected
 * through HibernateDaoSupport, so that factory must be set before any call. Data-access failures
 * are caught, printed to standard output and turned into a null or false result instead of being
 * thrown, so callers see only the return value.
 */
package cheques.model.DAO;

import cheques.model.domain.Padron;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class PadronDAOImpl extends HibernateDaoSupport implements PadronDAO  {

	
	@SuppressWarnings("unchecked")
	public Padron buscarPersonaxCuit(long cuit) {
		
		List<Padron> lista = new ArrayList<Padron>();
		
	    try{	
	    	
	    	HibernateTemplate hibernateTemplate = new HibernateTemplate(getSessionFactory());
		
	    	String queryString = "from Padron p where p.id =:cuit";
	    	
	    	lista = hibernateTemplate.findByNamedParam(queryString, "cuit", cuit);
			
	    	// An unknown CUIT gives null, the same value a caught failure gives, so callers cannot
	    	// tell not-found from error.
	    	if (lista.size() <= 0) {return null;}
		
	    	// Only the first match is returned, and the query filters on the entity identifier.
	    	return lista.get(0);
	    }
	    catch (DataAccessException ex) {
		 	System.out.println("PadronDAOImpl buscarPersonaxCuit" + ex.toString()); return null;}
	    

	}
	
	 /**
	   * actualiza la persona informada
	   * 
	   * @param persona nro.
	   * @return TRUE ok . False error.
	   */

	public boolean grabarPersona(Padron persona) {
		try
		{
		   HibernateTemplate hibernateTemplate = new HibernateTemplate(getSessionFactory());
		
		   // saveOrUpdate inserts or updates depending on how Hibernate judges the entity's
		   // identifier, so one method serves for both.
		   hibernateTemplate.saveOrUpdate(persona);
		  
		   return true;
		   
        }
		catch (DataAccessException ex) {
		   	 	
		   System.out.println("PadronDAOImpl - Alta/Actualización Padron  " + ex.toString());
		   return false;

		}

	}
	
	 /**
	   * elmina la persona informada 
	   * 
	   * @param cuit de la persona.
	   * @return TRUE ok . False error.
	   */

	public boolean eliminarPersona(long cuit) {
		
		List lista = new ArrayList();
		
		try
		{
		   HibernateTemplate hibernateTemplate = new HibernateTemplate(getSessionFactory());
		
		   String queryString = "from Padron p where p.id =:cuit";
		   
		   lista = hibernateTemplate.findByNamedParam(queryString, "cuit", cuit);
		   
		   System.out.println("norma .... " + lista.size());
		   
		   // false here covers a missing CUIT as well as a failure caught below.
		   if (lista.size() <= 0) {return false;}

		   // The row is loaded first because HibernateTemplate.delete takes an entity, not an id.
		   Padron persona = (Padron)lista.get(0); 
		   
		   hibernateTemplate.delete(persona);
		  
		   return true;
		   
        }
		catch (DataAccessException ex) {
		   	 	
		   System.out.println("PadronDAOImpl - Baja Padron " + ex.toString());
		   return false;

		}
		
		
	}


}
