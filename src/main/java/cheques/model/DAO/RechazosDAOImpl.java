/*
 * Queries, saves and deletes rejected-cheque records (Rechazos) through Hibernate. Lookups filter
 * by cuitrechazos, optionally narrowed by causal or by whether levanta is set, and each call
 * builds its own HibernateTemplate from the session factory injected through HibernateDaoSupport.
 * Empty results differ by method: the plain and causal lookups return null when nothing matches,
 * while the levanta-based lookups return the possibly empty list. Deletion by cheque number
 * returns the deleted records or a list holding a marker string, so its result may mix Rechazos
 * and String elements.
 */
package cheques.model.DAO;

import cheques.model.domain.Rechazos;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class RechazosDAOImpl extends HibernateDaoSupport implements RechazosDAO  {

	
	@SuppressWarnings("unchecked")
	public List busChequesxCuit(long cuit) {
		
		List lista = new ArrayList();
		
	    try{	
	    	
	    	HibernateTemplate hibernateTemplate = new HibernateTemplate(getSessionFactory());
		
	    	String queryString = "from Rechazos p where p.cuitrechazos =:cuit";
	    	
	    	lista = hibernateTemplate.findByNamedParam(queryString, "cuit", cuit);
			
	    	// No rows gives null, the same value the catch below returns.
	    	if (lista.size() <= 0) {return null;}
		
	    	return lista;
	    }
	    catch (HibernateException ex) {
		 	System.out.println("RechazosDAOImpl busChequesxCuit" + ex.toString()); return null;}
	    

	}
	
	
	@SuppressWarnings("unchecked")
	public List busChequesxCuitCondicion(long cuit, int condicion) {
		
		List lista = new ArrayList();
		
	    try{	
	    	
	    	HibernateTemplate hibernateTemplate = new HibernateTemplate(getSessionFactory());
		
	    	String queryString = "from Rechazos p where p.cuitrechazos =:cuit and p.causal =:condicion";
	    	
	    	// Names and values are matched by position, so the two arrays must stay in the same
	    	// order.
	    	String[] paramNames = new String[] {"cuit", "condicion"};
            // cuit and condicion are autoboxed to Long and Integer to serve as query parameters.
            Object[] paramValues = new Object[] {cuit, condicion};	    	
	    	
	    	lista = hibernateTemplate.findByNamedParam(queryString, paramNames, paramValues);
			
	    	if (lista.size() <= 0) {return null;}
		
	    	return lista;
	    }
	    catch (HibernateException ex) {
		 	System.out.println("RechazosDAOImpl busChequesxCuitCondicion" + ex.toString()); return null;}
	    

	}
	
	
	@SuppressWarnings("unchecked")
	public List busChequesPagxCuit(long cuit) {
		
		List lista = new ArrayList();
		
	    try{	
	    	
	    	HibernateTemplate hibernateTemplate = new HibernateTemplate(getSessionFactory());
		
	    	// Only records whose levanta is set; busChequesImpxCuit takes those where it is null,
	    	// so the two results split a CUIT's records between them.
	    	String queryString = "from Rechazos p where p.cuitrechazos =:cuit and p.levanta is not null";
	    	
	    	lista = hibernateTemplate.findByNamedParam(queryString, "cuit", cuit);
			
	    	// Unlike busChequesxCuit, an empty match comes back as an empty list, not null.
	    	return lista;
	    }
	    catch (HibernateException ex) {
		 	System.out.println("RechazosDAOImpl busChequesPagosxCuit" + ex.toString()); return null;}
	    

	}
	
	
	@SuppressWarnings("unchecked")
	public List busChequesImpxCuit(long cuit) {
		
		List lista = new ArrayList();
		
	    try{	
	    	
	    	HibernateTemplate hibernateTemplate = new HibernateTemplate(getSessionFactory());
		
	    	String queryString = "from Rechazos p where p.cuitrechazos =:cuit and p.levanta is null";
	    	
	    	lista = hibernateTemplate.findByNamedParam(queryString, "cuit", cuit);
			
	    	return lista;
	    }
	    catch (HibernateException ex) {
		 	System.out.println("RechazosDAOImpl busChequesImpagosxCuit" + ex.toString()); return null;}
	    

	}


	
	
	/**
	   * actualiza el cheque informado
	   * 
	   * @param rechazos cheque.
	   * @return TRUE ok . False error.
	   */

	public boolean grabarRechazos(Rechazos rechazos) {
		try
		{
		   HibernateTemplate hibernateTemplate = new HibernateTemplate(getSessionFactory());
		
		   // saveOrUpdate lets the same method insert a new record or update an existing one.
		   hibernateTemplate.saveOrUpdate(rechazos);
		  
		   return true;
		   
        }
		catch (DataAccessException ex) {
		   	 	
		   System.out.println("RechazosDAOImpl - Alta/Actualización Rechazos  " + ex.toString());
		   return false;

		}

	}
	
	 /**
	   * elmina los cheques informados y los devuelve 
	   * 
	   * @param cheque nro.
	   * @return Cheques eliminados, o un mensaje si no existe o hubo error.
	   */

	public List eliminarRechazos(long cheque) {
		
		List lista = new ArrayList();
		
		try
		{
		   HibernateTemplate hibernateTemplate = new HibernateTemplate(getSessionFactory());
		
		   String queryString = "from Rechazos p where p.cheque =:cheque";
		   
		   lista = hibernateTemplate.findByNamedParam(queryString, "cheque", cheque);
		   
		   // Every record with this cheque number is deleted in one call, and the same list of
		   // deleted entities is returned.
		   if (lista.size() > 0) { hibernateTemplate.deleteAll(lista); return lista;}

		   // Nothing matched, so the list is empty and the marker string becomes its only element.
		   lista.add("N.Existe");
		   
		   return lista;
		   
        }
		catch (DataAccessException ex) {
		   	 	
		   System.out.println("RechazosDAOImpl - Baja Rechazos " + ex.toString());
		   // The error text is appended to whatever the list held, so if the query returned rows
		   // and deleteAll then failed, the result holds those entities followed by the message.
		   lista.add("Error" + ex.toString());
		   return lista;

		}
		
		
	}
	

}
