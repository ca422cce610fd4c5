package nsc.sms.model.domain;

import java.io.Serializable;

/**
 * Carries only its id. Hibernate builds instances through the public no-argument constructor
 * below.
 */
public class Pais implements Serializable	{
	private static final long serialVersionUID = -2287601694151500522L;
	// Atributos
	private long id;

	// Constructor por defecto (asociado a un MAPEO de un OBJETO de PERSISTENCIA)
	public Pais() {
	}

	// Propiedades (tienen que estar definidas en el xml fuente)
	public long getId() {
		return id;
	}
	public void setId(long id_p) {
		this.id = id_p;
	}

}
