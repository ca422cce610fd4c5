/*
 * Hibernate-backed CuentasDAO in which every method opens its own HibernateTemplate on the
 * inherited session factory. Finders run HQL with a named parameter and return null both when
 * nothing matches and when a query fails, so null does not distinguish the two cases. Save and
 * delete print a DataAccessException and return false.
 */
package nsc.sms.model.DAO;

import java.util.ArrayList;
import java.util.List;

import nsc.sms.model.domain.Cuentas;

import org.hibernate.HibernateException;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class CuentasDAOImpl extends HibernateDaoSupport implements CuentasDAO {

    @Override
    public List buscarCuentasxRazonsocial(String razonsocial){
        try
        {
            HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
            List lista = new ArrayList();
            // The value is used as the like pattern as given: "San%" matches names beginning with
            // San, and a value with no wildcard behaves as an exact match.
            String queryString="from Cuentas p where p.razonsocial like :nombre";
            lista = hibernateTemplate.findByNamedParam(queryString, "nombre", razonsocial);
            if (lista.size()<=0){
                return null;
            }
            else{
                return lista;
            }
        }
        catch (HibernateException ex) {
            System.out.println("NSC CuentasDAOImpl : Error  " + ex.toString());
            return null;
        }
        catch (Exception ei) {
            System.out.println("NSC CuentasDAOImpl : Error  " + ei.toString());
            return null;
        }

    }
    
    public Cuentas buscarCuentasxId(long cuenta) {
        try{
            HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
            List lista = new ArrayList();
            String queryString="from Cuentas p where p.id =:id";
            lista = hibernateTemplate.findByNamedParam(queryString,  "id", new Long(cuenta));
            // Null for no row; exceptions other than HibernateException are not caught here.
            if (lista.size()<=0){
                return null;
            }
            else{
                return (Cuentas) lista.get(0);
            }
          }
          catch (HibernateException ex){
              System.out.println("en servicio buscarCuentasxId" + ex.toString());
              return null;
          }

    }

    public boolean grabarCuentas(Cuentas cuentas) {

        try{
            HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
            // Insert or update is chosen by whether the object already has an identity.
            hibernateTemplate.saveOrUpdate(cuentas);
            return true;
        }
        catch(DataAccessException ex){
            System.out.println("CuentasDAOImpl - Alta/Actualización Cuentas  " + ex.toString());
            return false;
        }
    }

	public boolean eliminarCuentas(long cuenta) {
	    try {
	        HibernateTemplate hibernateTemplate = new HibernateTemplate(this.getSessionFactory());
	        // Loads by entity name and boxed id, then deletes; any DataAccessException on either
	        // step yields false.
	        Cuentas cue = (Cuentas)hibernateTemplate.load("nsc.sms.model.domain.Cuentas", new Long(cuenta));
	        hibernateTemplate.delete(cue);
	        return true;
	    } catch(DataAccessException ex) {
	        System.out.println("CuentasDAOImpl - Baja Cuentas  " + ex.toString());
	        return false;
	    }	

	}

}
