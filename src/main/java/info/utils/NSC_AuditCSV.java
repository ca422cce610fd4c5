/*
 * Appends each audit string as one line to the file at destino plus the given name, joined with no
 * separator; I/O errors are only printed.
 */
package info.utils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class NSC_AuditCSV {
	
	private String destino;
	public String getDestino() {return destino;}
	public void setDestino(String destino_p) {this.destino = destino_p;}
	
	public void audit(String parametros_p,String archivo_p) {
		try {
		    // The true flag opens the file in append mode and creates it if it is absent.
		    BufferedWriter out = new BufferedWriter(new FileWriter(destino + archivo_p,true));
		    out.write(parametros_p+"\n");
		    out.close();
		} catch (IOException e) {
		    System.out.println("NSC : Audit_csv "+e);
		}
	}		
}
