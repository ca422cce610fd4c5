/*
 * Implements ServicioCheques by handing each call straight to one of two DAOs. Person lookups,
 * saves and deletes go to PadronDAO, and cheque rejection queries, saves and deletes go to
 * RechazosDAO. Every result is returned unchanged, with no logic of its own.
 */
package cheques.servicios;

import cheques.model.DAO.PadronDAO;
import cheques.model.DAO.RechazosDAO;
import cheques.model.domain.Padron;
import cheques.model.domain.Rechazos;

import java.util.List;

public class ServicioChequesImpl implements ServicioCheques {
    protected PadronDAO padronDAO;
    protected RechazosDAO rechazosDAO;
    
    /**
     * Both DAOs are taken as given without checks, and every method below dereferences one of
     * them.
     */
    public ServicioChequesImpl (PadronDAO padronDAO_p, RechazosDAO rechazosDAO_p) {
         
    	rechazosDAO = rechazosDAO_p;
        padronDAO = padronDAO_p;
    }
    
    public Padron servBuscarPersonaxCuit(long cuit_p) {
    	return padronDAO.buscarPersonaxCuit(cuit_p);
    }

    public boolean servGrabarPersona(Padron persona_p) {
    	return padronDAO.grabarPersona(persona_p);
    }

    public boolean servEliminarPersona(long cuit_p) {
    	return padronDAO.eliminarPersona(cuit_p);
    }

    public List servBusChequesxCuit(long cuit_p) {
    	return rechazosDAO.busChequesxCuit(cuit_p);
    }

    /**
     * Passes the condition code through untouched; OperatoriaCheques sends 1, 2 or 3, taken from
     * the query letter.
     */
    public List servBusChequesxCuitCondicion(long cuit_p, int condicion_p) {
    	return rechazosDAO.busChequesxCuitCondicion(cuit_p,condicion_p);
    }
    
    public List servBusChequesPagxCuit(long cuit_p) {
    	return rechazosDAO.busChequesPagxCuit(cuit_p);
    }

    public List servBusChequesImpxCuit(long cuit_p) {
    	return rechazosDAO.busChequesImpxCuit(cuit_p);
    }
    
    public boolean servGrabarRechazos(Rechazos rechazos_p) {
    	return rechazosDAO.grabarRechazos(rechazos_p);
    }

    public List servEliminarRechazos(long numero_p) {
    	return rechazosDAO.eliminarRechazos(numero_p);
    }
    
}
