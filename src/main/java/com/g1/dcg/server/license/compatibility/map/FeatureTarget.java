/*
 * Value object for a mapping target made of a module, a feature and a mode, all set once by the
 * constructor and only read afterwards, with no setters.
 */
package com.g1.dcg.server.license.compatibility.map;

/** 
	A feature_target in featureMap.xml: the module, feature
	and mode that a source feature maps to
*/
public class FeatureTarget implements Target {
	private String module;
	private String feature;
	private String mode;

	public FeatureTarget(String module, String feature, String mode) {
		this.module = module;
		this.feature = feature;
		this.mode = mode;
	}

	public String getModule() {
		return module;
	}

	public String getFeature() {
		return feature;
	}

	public String getMode() {
		return mode;
	}
}
