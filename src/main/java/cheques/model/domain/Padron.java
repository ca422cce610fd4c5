/*
 * Holds a registry entry: a long identifier that the DAO queries as the CUIT, a name, and a raw
 * set of related records that starts empty. Getters and setters expose the fields as they are, and
 * the three-argument constructor and setRechazos replace the set reference rather than filling the
 * existing one.
 */
package cheques.model.domain;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Padron implements Serializable {

	

	private static final long serialVersionUID = -2287601694151500522L;

	private long id;
    private String denominacion;
    
    private Set rechazos = new HashSet(); 

    public Padron() {
    }

    public Padron(long id, String denominacion ) {
      this.id = id;
      this.denominacion = denominacion;
    }


    public Padron(long id, String denominacion, Set rechazos) {
      this.id = id;
      this.denominacion = denominacion;
      this.rechazos = rechazos;
    }

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
	
	public String getDenominacion() {
		return denominacion;
	}

	public void setDenominacion(String denominacion) {
		this.denominacion = denominacion;
	}


	public Set getRechazos() {
		return rechazos;
	}

	public void setRechazos(Set rechazos) {
		this.rechazos = rechazos;
	}

    
}
