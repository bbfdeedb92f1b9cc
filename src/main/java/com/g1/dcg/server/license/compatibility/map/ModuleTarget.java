/*
 * Module-only counterpart of FeatureTarget, set once by the constructor and never changed.
 */
package com.g1.dcg.server.license.compatibility.map;

/** 
	A module_target in featureMap.xml: the module
	that a source feature maps to
*/
public class ModuleTarget implements Target {
	private String module;

	public ModuleTarget(String module) {
		this.module = module;
	}

	public String getModule() {
		return module;
	}
}
