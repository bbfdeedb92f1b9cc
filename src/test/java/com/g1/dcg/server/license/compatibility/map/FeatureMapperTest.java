/*
 * Checks FeatureMapper's three lookups against the mapping data. get collects every target of a
 * feature, getByProduct keeps only one product's product-specific targets, and getByCar resolves a
 * single FeatureTarget from a car, a feature and a mode. Results are compared as the strings built
 * by describe, so both the order of the targets and the kind of each one matter. Failures are
 * matched by the prefix of the LicenseCompatibilityException message against the mapper's
 * constants.
 */
package com.g1.dcg.server.license.compatibility.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.g1.dcg.server.license.compatibility.LicenseCompatibilityException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FeatureMapperTest {

	/** Each target as module/feature/mode, or module alone for a module target. */
	private static List<String> describe(List targets) {
		List<String> result = new ArrayList<String>();
		for (Object target : targets) {
			if (target instanceof FeatureTarget) {
				FeatureTarget featureTarget = (FeatureTarget) target;
				result.add(featureTarget.getModule() + "/" + featureTarget.getFeature() + "/" + featureTarget.getMode());
			} else {
				result.add(((ModuleTarget) target).getModule());
			}
		}
		return result;
	}

	private static void assertThrowsWith(String message, String car, String feature, String mode) throws Exception {
		try {
			// fail throws AssertionError, which the catch below does not take, so a call that
			// returns normally fails the test.
			FeatureMapper.getInstance().getByCar(car, feature, mode);
			fail("expected LicenseCompatibilityException");
		} catch (LicenseCompatibilityException e) {
			// startsWith lets the message carry details after the constant; the full message is
			// shown if the check fails.
			assertTrue(e.getMessage(), e.getMessage().startsWith(message));
		}
	}

	/** A lower-case feature finds its feature_source and every product_source, in document order. */
	@Test
	public void getGivesTheFeaturesTargets() throws Exception {
		assertEquals(Arrays.asList("GeoModule/AddressBatch/batch", "GeoModule/AddressRealtime/realtime", "GeoModule",
			"GeoPlusModule/AddressInteractive/interactive", "RouteModule"),
			describe(FeatureMapper.getInstance().get("address")));
		// An unknown feature gives null, not an empty list.
		assertNull(FeatureMapper.getInstance().get("unknown"));
	}

	/** A product adds its own product_source targets only; without one, only feature_source targets count. */
	@Test
	public void getByProductAddsOnlyThatProductsTargets() throws Exception {
		// get gave five targets for address; with the product geocoding, four remain, dropping
		// RouteModule, and with a null product only the first three feature_source targets remain.
		assertEquals(Arrays.asList("GeoModule/AddressBatch/batch", "GeoModule/AddressRealtime/realtime", "GeoModule",
			"GeoPlusModule/AddressInteractive/interactive"),
			describe(FeatureMapper.getInstance().getByProduct("geocoding", "address")));
		assertEquals(Arrays.asList("GeoModule/AddressBatch/batch", "GeoModule/AddressRealtime/realtime", "GeoModule"),
			describe(FeatureMapper.getInstance().getByProduct(null, "address")));
	}

	/** The car's product and the feature give the feature target of the mode. */
	@Test
	public void getByCarGivesTheTargetOfTheMode() throws Exception {
		FeatureTarget target = FeatureMapper.getInstance().getByCar("Falcon", "address", "interactive");
		assertEquals("GeoPlusModule/AddressInteractive/interactive", describe(Arrays.asList(target)).get(0));
	}

	@Test
	public void getByCarRejectsUnmappedModesAndFeatures() throws Exception {
		// Heron's product is Routing (see CarMapperTest), and it has no interactive mode for
		// address, so this throws with INVALID_MODE_MAPPING.
		assertThrowsWith(FeatureMapper.INVALID_MODE_MAPPING, "Heron", "address", "interactive");
		// A feature with no mapping at all throws with UNKNOWN_MAPPING instead.
		assertThrowsWith(FeatureMapper.UNKNOWN_MAPPING, "Falcon", "unknown", "batch");
		// Here there is no exception but a null result, so callers of getByCar must check for null
		// as well as catch.
		assertNull(FeatureMapper.getInstance().getByCar("Heron", "route", "batch"));
	}
}
