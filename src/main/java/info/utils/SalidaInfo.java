/*
 * Holds a single description string, set through the constructor or the setter and read back by
 * getDescripcion.
 */
package info.utils;

public class SalidaInfo {

	private String descripcion;
	
	public SalidaInfo(){
		
	}
	
	public SalidaInfo(String descripcion_p){
		this.descripcion=descripcion_p;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion_p) {
		this.descripcion = descripcion_p;
	}
	
	
}
