/*
 * Registers each injected license key converter with the injected converter utility, under its map
 * key as the type name, when start runs.
 */
package com.g1.dcg.server.license.compatibility;

import com.pb.spectrum.platform.server.config.core.license.LicenseKeyConverter;
import com.pb.spectrum.platform.server.config.core.license.impl.marshall.LicenseKeyConverterUtil;

import java.util.Map;

/**
 * Registers the configured license key converters with the converter utility
 * when started.
 */
public class LicenseConverterRegistrar {
	private LicenseKeyConverterUtil convertUtil;
	private Map<String, LicenseKeyConverter> converters;
	
	public void setConvertUtil(LicenseKeyConverterUtil convertUtil) {
		this.convertUtil = convertUtil;
	}
	
	public void setConverters(Map<String, LicenseKeyConverter> converters) {
		this.converters = converters;
	}
	
	/**
	 * Both setters must run before this; a null map or a null utility fails here.
	 */
	public void start() {		
		for (String typeName : converters.keySet()) {
			convertUtil.addConverter(typeName, converters.get(typeName));
		}
	}
}
