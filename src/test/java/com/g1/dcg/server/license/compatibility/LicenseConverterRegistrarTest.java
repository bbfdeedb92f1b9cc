/*
 * Checks that LicenseConverterRegistrar.start puts each entry of the converter map into the util
 * set beforehand, keyed by the map key. It also checks that a later start with a fresh util and an
 * empty map leaves that util with nothing.
 */
package com.g1.dcg.server.license.compatibility;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.pb.spectrum.platform.server.config.core.license.LicenseKeyConverter;
import com.pb.spectrum.platform.server.config.core.license.impl.marshall.LicenseKeyConverterUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class LicenseConverterRegistrarTest {

	/** start() registers each converter under its own key; an empty map registers none. */
	@Test
	public void startRegistersEachConverterUnderItsKey() {
		LicenseKeyConverter first = new LicenseKeyConverter() {};
		LicenseKeyConverter second = new LicenseKeyConverter() {};
		Map<String, LicenseKeyConverter> converters = new HashMap<String, LicenseKeyConverter>();
		converters.put("first", first);
		converters.put("second", second);
		LicenseKeyConverterUtil util = new LicenseKeyConverterUtil();
		LicenseConverterRegistrar registrar = new LicenseConverterRegistrar();
		registrar.setConvertUtil(util);
		registrar.setConverters(converters);
		registrar.start();
		// assertSame checks identity, so the util must keep the very instance from the map, not a
		// copy.
		assertSame(first, util.getConverter("first"));
		assertSame(second, util.getConverter("second"));

		LicenseKeyConverterUtil emptyUtil = new LicenseKeyConverterUtil();
		// The same registrar is reused, so its setters can be called again after start.
		registrar.setConvertUtil(emptyUtil);
		registrar.setConverters(Collections.<String, LicenseKeyConverter>emptyMap());
		registrar.start();
		// "first" was registered only in the earlier util, so null here shows that start fills
		// only the util set at the time of the call.
		assertNull(emptyUtil.getConverter("first"));
	}
}
