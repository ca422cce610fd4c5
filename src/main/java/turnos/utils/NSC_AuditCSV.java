/*
 * Appends one line per call to a file whose path is the destino prefix concatenated directly with
 * the given file name.
 */
package turnos.utils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class NSC_AuditCSV 
{
	/*
	 * destino donde se genea la grabacion
	 */
	private String destino; 
	public String getDestino() {
		return destino;
	}
	public void setDestino(String destino_p) {
		destino = destino_p;
	}
	public void audit(String parametros_p,String archivo_p)
	{
		try
		{
		     // Append mode adds to an existing file; IO errors are printed, not thrown.
		     BufferedWriter out = new BufferedWriter(new FileWriter(destino+archivo_p, true));
		     out.write(parametros_p+"\n");
		     out.close();
		}
	   	catch (IOException e) 
	   	{
	   	    System.out.println("NSC : Audit_csv "+e);
	    }
	}
}
