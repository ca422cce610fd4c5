package turnos.utils;

public class SalidaInfo {
	private String descripcion;

	public SalidaInfo(String descripcion_p) {
		this.descripcion=descripcion_p;
	}
	/**
	 * Leaves descripcion null until setDescripcion is called.
	 */
	public SalidaInfo()
	{
	}
	/**
	 * @return the descripcion
	 */
	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * @param descripcion the descripcion to set
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	

}
