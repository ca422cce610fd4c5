/*
 * Hibernate-backed PaisDAO, each method using a HibernateTemplate created per call from the
 * inherited session factory. Unlike the other lookups, buscarPaisxId has no empty-result check,
 * and its two catch branches return different values. listarPais returns all rows with no null
 * conversion.
 */
package nsc.sms.model.DAO;

import java.util.ArrayList;
import java.util.List;

import nsc.sms.model.domain.Pais;

import org.hibernate.HibernateException;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class PaisDAOImpl extends HibernateDaoSupport implements PaisDAO {

    public Pais buscarPaisxId(long idpais) {
        try {
            HibernateTemplate hibernateTemplate = new HibernateTemplate(this.getSessionFactory());
            List lista = new ArrayList();
            String queryString = "from Pais p where p.id =:id ";
            lista = hibernateTemplate.findByNamedParam(queryString, "id", new Long(idpais));
            // No size check: an unknown id makes get(0) throw IndexOutOfBoundsException, which the
            // Exception branch catches and turns into null.
            return (Pais) lista.get(0);
        }//fin del try
        catch (HibernateException ex) {
            System.out.println("NSC PaisDAOImpl : Error  " + ex.toString());
            // A HibernateException yields an empty new Pais rather than null, so callers see a
            // non-null object in this case.
            return new Pais();
        } catch (Exception ei) {
            System.out.println("NSC PaisDAOImpl : Error  " + ei.toString());
            return null;
        }
    }//fin del método

    public List listarPais() {
        try {
            HibernateTemplate hibernateTemplate = new HibernateTemplate(this.getSessionFactory());
            List lista = new ArrayList();
            // loadAll returns every Pais row; the list is passed back as is, so an empty table
            // gives an empty list rather than null.
            lista = hibernateTemplate.loadAll(Pais.class);
            return lista;
        }//fin del try
        catch (HibernateException ex) {
            System.out.println("en servicio listarPais" + ex.toString());
            return null;
        }
    }//fin del método

    public boolean grabarPais(Pais pais) {
        try{
            HibernateTemplate hibernateTemplate= new HibernateTemplate(this.getSessionFactory());
            // saveOrUpdate inserts or updates depending on whether pais already has an identity.
            hibernateTemplate.saveOrUpdate(pais);
            return true;
        }
        catch(DataAccessException ex){
            System.out.println("PaisDAOImpl - Alta/Actualización Pais  " + ex.toString());
            return false;
        }
    }

    public boolean eliminarPais(long idpais) {
        try {
            HibernateTemplate hibernateTemplate = new HibernateTemplate(this.getSessionFactory());
            Pais emp = (Pais)hibernateTemplate.load("nsc.sms.model.domain.Pais", new Long(idpais));
            hibernateTemplate.delete(emp);
            return true;
        } catch(DataAccessException ex) {
            System.out.println("PaisDAOImpl - Baja Pais  " + ex.toString());
            return false;
        }
    }

}
