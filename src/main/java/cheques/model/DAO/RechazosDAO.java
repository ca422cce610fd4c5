package cheques.model.DAO;

import cheques.model.domain.Rechazos;

import java.util.List;

/**
 * Every list is raw, so callers must cast its elements. The list from eliminarRechazos may hold a
 * message instead of cheques, so check each element's type before casting.
 */
public interface RechazosDAO {
	
	
	  
	  /**
	   * Busca de la tabla Rechazos los cheques cargados con su CUIT
	   * 
	   * @param cuit Unico.
	   * @return Cheques Rechazos informados.
	   */
	  public List busChequesxCuit(long cuit);

	  /**
	   * busca los cheques cargados con su CUIT y la condicion
	   * 
	   * @param CUIT
	   * @param condicion
	   * @return Cheques Rechazos informados.
	   */
	  public List busChequesxCuitCondicion(long CUIT, int condicion);

	  /**
	   * busca los cheques pagos cargados con su CUIT 
	   * 
	   * @param CUIT
	   * @return Cheques pagos.
	   */
	  public List busChequesPagxCuit(long CUIT);

	  /**
	   * busca los cheques impagos cargados con su CUIT 
	   * 
	   * @param CUIT
	   * @return Cheques impagos.
	   */
	  public List busChequesImpxCuit(long CUIT);

	  /**
	   * actualiza el ckeque informado
	   * 
	   * @param rechazos cheque.
	   * @return TRUE ok . False error.
	   */
	  public boolean grabarRechazos(Rechazos rechazos);

	  /**
	   * elmina el cheque informado y lo devuelve 
	   * 
	   * @param cheque nro.
	   * @return Cheques eliminados, o un mensaje si no existe o hubo error.
	   */
	  public List eliminarRechazos(long cheque);
	  
	 

}
