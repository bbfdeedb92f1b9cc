/*
 * Checks that getCarMetaData returns the DOM element named car, with readable attributes, for a
 * known car, and that it throws IllegalArgumentException for an unknown car.
 */
package com.g1.dcg.server.license.compatibility.map;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.w3c.dom.Element;

public class CarMetaDataMapperTest {

	@Test
	public void getCarMetaDataGivesTheCarElement() throws Exception {
		Element car = CarMetaDataMapper.getInstance().getCarMetaData("Osprey");
		assertEquals("car", car.getNodeName());
		assertEquals("3.0", car.getAttribute("version"));
		assertEquals("west", car.getAttribute("region"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void getCarMetaDataRejectsAnUnknownCar() throws Exception {
		CarMetaDataMapper.getInstance().getCarMetaData("Sparrow");
	}
}
