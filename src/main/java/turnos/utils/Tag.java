/*
 * Accepts only the exact, case-sensitive string "CODIGO"; null gives false.
 */
package turnos.utils;

public class Tag {
	public boolean verifica(String tag)
	{
		if (tag==null)
		{
	       return false;
		}
		if (tag.equals("CODIGO"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

}
