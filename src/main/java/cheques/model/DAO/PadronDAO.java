package cheques.model.DAO;

import cheques.model.domain.Padron;

/**
 * Persistence contract for Padron rows, found and deleted by CUIT; grabarPersona and
 * eliminarPersona report success only through their boolean result.
 */
public interface PadronDAO {
	
	  
	  /**
	   * Busca de la tabla Padron la persona con su CUIT
	   * 
	   * @param cuit Unico.
	   * @return Padron con denominacion y id informado.
	   */
	  public Padron buscarPersonaxCuit(long cuit);
	  
	  /**
	   * actualiza la persona informada
	   * 
	   * @param persona nro.
	   * @return TRUE ok . False error.
	   */
	  public boolean grabarPersona(Padron persona);

	  /**
	   * elmina la persona informada 
	   * 
	   * @param cuit de la persona.
	   * @return TRUE ok . False error.
	   */
	  public boolean eliminarPersona(long cuit);

}
