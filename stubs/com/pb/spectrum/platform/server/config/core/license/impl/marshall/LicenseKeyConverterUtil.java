package com.pb.spectrum.platform.server.config.core.license.impl.marshall;

import com.pb.spectrum.platform.server.config.core.license.LicenseKeyConverter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host platform's converter utility, which no registry serves. It keeps each
 * converter under its type name.
 */
public class LicenseKeyConverterUtil {
	private final Map<String, LicenseKeyConverter> converters = new HashMap<String, LicenseKeyConverter>();

	public void addConverter(String typeName, LicenseKeyConverter converter) {
		converters.put(typeName, converter);
	}

	/** The converter kept under the type name, or null if there is none. */
	public LicenseKeyConverter getConverter(String typeName) {
		return converters.get(typeName);
	}
}
