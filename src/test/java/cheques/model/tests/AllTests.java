/*
 * Builds a JUnit 3 suite that runs every test in ChequesDAOImplTest.
 */
package cheques.model.tests;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static Test suite() {

		TestSuite suite = new TestSuite("Test Modulos Cheques");
		
		suite.addTestSuite(ChequesDAOImplTest.class);

		return suite;
	}
}
