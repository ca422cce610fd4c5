package cheques.servicios;

import cheques.model.domain.Padron;
import cheques.model.domain.Rechazos;

import java.util.List;

/**
 * Facade over the padron and rejected-cheque data; every lookup is keyed by a long CUIT, while
 * cheque removal takes a number instead.
 */
public interface ServicioCheques {
    Padron servBuscarPersonaxCuit(long cuit_p);
    boolean servGrabarPersona (Padron persona_p);
    boolean servEliminarPersona(long cuit_p);
    
    List servBusChequesxCuit(long cuit_p);        // entra el cuit, sale la lista de cheques que están en la tabla.
    List servBusChequesxCuitCondicion (long cuit_p, int condicion_p); // condicion segun la causal del SMS: 1=V 2=F 3=R
    List servBusChequesPagxCuit(long cuit_p);
    List servBusChequesImpxCuit(long cuit_p);

    boolean servGrabarRechazos(Rechazos cheque_p);
    List servEliminarRechazos(long numero_p);
}
