/*
 * Looks up, saves and deletes Usuarios entities through Spring's HibernateTemplate, with each
 * method building its own template over the session factory inherited from HibernateDaoSupport.
 * The search methods run HQL with a single named parameter, and the account lookup reaches users
 * through the usuarios set of a loaded Cuentas. Every method catches persistence errors itself,
 * prints them to standard output and reports failure through its return value, null or false,
 * instead of throwing. Callers must therefore check those values.
 */
package nsc.sms.model.DAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import nsc.sms.model.domain.Cuentas;
import nsc.sms.model.domain.Usuarios;

import org.hibernate.HibernateException;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class UsuariosDAOImpl extends HibernateDaoSupport implements UsuariosDAO {


	/**
	 * Matches the argument against apellido with LIKE, so wildcards apply only if the caller puts
	 * them in the string, e.g. "Gar%". Both an empty result and any exception yield null, never an
	 * empty list.
	 */
	public  List buscarUsuariosxNombre(String nombre) {
    	
    	List lista=new ArrayList();
        try {
	    	HibernateTemplate hibernateTemplate = new HibernateTemplate(getSessionFactory());
    		String queryString = "from Usuarios p where p.apellido like :nombre";
    		lista = hibernateTemplate.findByNamedParam(queryString, "nombre", nombre);
    		if(lista.size()<=0)
    			return null;
    		else	
    			return lista;
        
        }catch(HibernateException ex){
          System.out.println("NSC UsuariosDAOImpl : Error  "+ex.toString());
          return null;
        }catch(Exception ei){
        	System.out.println("NSC UsuariosDAOImpl : Error  "+ei.toString());
        	return null;
        }
	} 
	
	
	@Override
	public List buscarUsuariosxEmail(String email) {
		 List lista=new ArrayList();
	        try {
		    	HibernateTemplate hibernateTemplate = new HibernateTemplate(getSessionFactory());
	 			// Returns only rows with habilitado=1. Unlike the name search, an empty result is
	 			// returned as an empty list, and only a HibernateException is caught, so any other
	 			// exception reaches the caller.
	 			String queryString = "from Usuarios p where p.email  like :email and p.habilitado=1";
	 			lista = hibernateTemplate.findByNamedParam(queryString, "email", email );
			        return lista;
	        
	        }catch(HibernateException ex){
	          System.out.println("en servicio buscarUsuariosxEmail"+ex.toString());
	          return null;
	        }
		
	} 
	
	
	@Override
	public List buscarUsuariosxTE(String celular) {
		 List lista=new ArrayList();
	        try {
		    	HibernateTemplate hibernateTemplate = new HibernateTemplate(getSessionFactory());
	 			// Follows the same pattern as the e-mail search but matches on celular: it returns
	 			// enabled users only, keeps an empty list as it is, and gives null only on a
	 			// HibernateException.
	 			String queryString = "from Usuarios p where p.celular  like :celular and p.habilitado=1";
	 			lista = hibernateTemplate.findByNamedParam(queryString, "celular", celular );
			        return lista;
	        
	        }catch(HibernateException ex){
	          System.out.println("en servicio buscarUsuariosxTE"+ex.toString());
	          return null;
	        }
		
	} 
	@Override
	public Set buscarUsuariosxCuenta(long cuenta) {
	     try {
	    	// Loads the account by primary key and returns its usuarios collection itself rather
	    	// than a copy, so changes to the returned set act on the account's own set. Any
	    	// DataAccessException yields null.
	    	Cuentas cuen = (Cuentas) new HibernateTemplate(getSessionFactory())
					.load("nsc.sms.model.domain.Cuentas",	new Long(cuenta));
	    	if (cuen==null){
	    		return null;
	    	}	
	    	else{	
		        return cuen.getUsuarios();
	    	}
	        
	     }catch(DataAccessException ex){
	        System.out.println("en servicio buscarUsuariosxCuenta"+ex.toString());
	        return null;
	     }
			
		
	} 

	
	@Override
	public Usuarios buscarUsuariosxId(long idusuario) {
		 List lista=new ArrayList();
	        try {
		    	HibernateTemplate hibernateTemplate = new HibernateTemplate(getSessionFactory());
	 			// Binds the id as a Long and uses at most the first matching row; an empty result
	 			// gives null.
	 			String queryString = "from Usuarios p where p.id =:id";
	 			lista = hibernateTemplate.findByNamedParam(queryString, "id", new Long(idusuario) );
	 			if (lista.size()<=0)
	 				return null;
	 			else	 
	 				return (Usuarios) lista.get(0);
	     }catch(HibernateException ex){
	          System.out.println("en servicio buscarUsuariosxId"+ex.toString());
	          return null;
	     }
	}
	
	
	@Override
	public boolean grabarUsuarios(Usuarios usuarios) {
		try {
		   	HibernateTemplate hibernateTemplate = new HibernateTemplate(getSessionFactory());

		   	// saveOrUpdate inserts an entity the session treats as new and updates one it treats
		   	// as existing. The boolean only reports whether a DataAccessException was thrown.
		   	hibernateTemplate.saveOrUpdate(usuarios);
		   	return true;
	    }catch(DataAccessException ex){
	        System.out.println("UsuariosDAOImpl - Alta/Actualización Usuarios  "+ex.toString());
	        return false;
	    }
			
	}
	
	public boolean eliminarUsuarios(long idusuario) {
		try {
		  	HibernateTemplate hibernateTemplate =	new HibernateTemplate(getSessionFactory());
		  	// The user is loaded by key first because delete takes an entity instance. Any
		  	// DataAccessException from loading or deleting returns false.
		  	Usuarios usua = (Usuarios) hibernateTemplate
			.load("nsc.sms.model.domain.Usuarios",	new Long(idusuario));
			hibernateTemplate.delete(usua);
	    	return (true);
		}catch(DataAccessException ex){
			System.out.println("UsuariosDAOImpl - Baja Usuarios "+ex.toString());
			return(false);
		}	
		
	}
	
}
