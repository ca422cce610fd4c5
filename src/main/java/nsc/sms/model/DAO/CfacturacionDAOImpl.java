/*
 * Fetches one Cfacturacion by id with an HQL query run through a HibernateTemplate built per call
 * from the inherited session factory. It returns null when no row matches or when a
 * HibernateException is caught.
 */
package nsc.sms.model.DAO;

import java.util.ArrayList;
import java.util.List;

import nsc.sms.model.domain.Cfacturacion;

import org.hibernate.HibernateException;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class CfacturacionDAOImpl extends HibernateDaoSupport implements CfacturacionDAO {
	
	  public Cfacturacion buscarCfacturacionxId(long idconcepto) {
		  try {
		    	  HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
		          List lista = new ArrayList();
		          String queryString="from Cfacturacion p where p.id =:id";
		          lista = hibernateTemplate.findByNamedParam(queryString,  "id", new Long(idconcepto));
		          // If several rows matched, only the first would be returned; exceptions other
		          // than HibernateException are not caught and reach the caller.
		          if (lista.size()<=0){
		              return null;
		          }
		          else{
		        	  return (Cfacturacion) lista.get(0);
		          }
		        }
		        catch (HibernateException ex){
		        	System.out.println("en servicio buscarCfacturacionxId" + ex.toString());
		            return null;
		        }
	   
	  }

}
