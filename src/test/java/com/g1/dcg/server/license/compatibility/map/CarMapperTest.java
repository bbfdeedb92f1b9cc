/*
 * Checks that CarMapper.get maps a car name to its product name, and that it gives null when it
 * finds no car.
 */
package com.g1.dcg.server.license.compatibility.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CarMapperTest {

	@Test
	public void getGivesTheCarsProduct() throws Exception {
		assertEquals("Routing", CarMapper.getInstance().get("Heron"));
	}

	/** An unknown car, or one whose quotes would break a plain XPath literal, gives null. */
	@Test
	public void getGivesNullForUnknownCars() throws Exception {
		assertNull(CarMapper.getInstance().get("Sparrow"));
		// The name holds both kinds of quote and a closing bracket, and get must still give null
		// rather than throw or match some other car.
		assertNull(CarMapper.getInstance().get("Fal'con\"]"));
	}
}
