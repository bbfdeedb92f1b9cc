/*
 * Checks that getModule maps a stage name to its module, and that an unknown stage throws
 * IllegalArgumentException rather than giving null.
 */
package com.g1.dcg.server.license.compatibility.map;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StageModuleMapperTest {

	@Test
	public void getModuleGivesTheStagesModule() throws Exception {
		assertEquals("RouteModule", StageModuleMapper.getInstance().getModule("RoutePlanner"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void getModuleRejectsAnUnknownStage() throws Exception {
		StageModuleMapper.getInstance().getModule("Unknown");
	}
}
