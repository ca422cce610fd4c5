/*
 * Exercises the Padron and Rechazos DAOs against the beans and data source defined in the two
 * Spring XML files listed in getConfigLocations. The base class runs each test in a transaction
 * that is rolled back afterwards by default, so saves and deletes do not carry over between tests.
 */
package cheques.model.tests;

import cheques.model.DAO.PadronDAO;
import cheques.model.DAO.RechazosDAO;
import cheques.model.domain.Padron;
import cheques.model.domain.Rechazos;

import java.util.Calendar;
import java.util.Date;

import org.springframework.test.AbstractTransactionalDataSourceSpringContextTests;

public class ChequesDAOImplTest  extends AbstractTransactionalDataSourceSpringContextTests {
    
	protected PadronDAO padronDAO;
	protected RechazosDAO rechazosDAO;
	
	
	
	/**
	 * With protected-variable population on, context beans are assigned to padronDAO and
	 * rechazosDAO by matching field names, so renaming a field or bean breaks injection.
	 */
	public ChequesDAOImplTest() {
		super();
        //inyeccion de datos 
		setPopulateProtectedVariables(true);
	}
	
	@SuppressWarnings("unchecked")
	@Override
    protected String[] getConfigLocations() {
        return new String[] {
        		"cheques/model/DAO/test_conf/rechazos-data.xml",
	            "cheques/model/DAO/test_conf/rechazos-service.xml",
            };
    }
	
	/**
	 * Test de grabar persona.
	 */
    
    public void testGrabarPadron() {
    	
    	Padron persona = new Padron();
    	
    	persona.setDenominacion("Persona Ejemplo");
    	persona.setId(Long.parseLong("20111111189"));
    	
    	assertTrue("Registro " + persona.getId(), padronDAO.grabarPersona(persona));
   
    }
   
    
    /**
     * The first assertion needs that CUIT to be absent from the test data, and the second needs a
     * Padron with the other CUIT to be present.
     */
    public void testEliminarPadron() {
    
    	//CUIT inexistente
    	assertFalse("Se elimina Registro       20-11111111-2", padronDAO.eliminarPersona(Long.parseLong("20111111119")));
    	//CUIT Existente
    	assertTrue("Se elimina Registro       20-11111111-2", padronDAO.eliminarPersona(Long.parseLong("20111111112")));
   
    }
    
    /**
	 * Test de grabar rechazos.
	 */
	
	
    public void testGrabarRechazos() throws Exception {

    	Rechazos persona = new Rechazos(Long.parseLong("20111111112"), Long.parseLong("1234567890"), 
    			                        Calendar.getInstance().getTime(), 0.00, 1 ,
   			                       new Date(), "" , "", Long.parseLong("0"), "" );
	 
    	// getId is still 0 in the message because the chosen constructor does not set it.
    	assertTrue("Registro " + persona.getId(), rechazosDAO.grabarRechazos(persona));
   
    }

}
