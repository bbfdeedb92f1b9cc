/*
 * Turns one element of the feature mapping document into a Target, chosen by the element's name. A
 * feature_target element becomes a FeatureTarget built from its module, feature and mode
 * attributes. A module_target element becomes a ModuleTarget built from its module attribute.
 */
package com.g1.dcg.server.license.compatibility.map;

import com.g1.dcg.server.license.compatibility.LicenseCompatibilityException;

import org.w3c.dom.Element;

/** 
	Factory class to unmarshall featureMap.xml
	elements to a Target object type
*/
public class TargetUnmarshaller {
	public static Target unmarshall(Element targetElement) {
		String elementName = targetElement.getNodeName();
		System.out.println("elementName: " + elementName);
		Target result = null;
		if ("feature_target".equals(elementName)) {
			String module = targetElement.getAttribute("module");
			String feature = targetElement.getAttribute("feature");
			String mode = targetElement.getAttribute("mode");
			result = new FeatureTarget(module, feature, mode);
		} else {
			if ("module_target".equals(elementName)) {
				String module = targetElement.getAttribute("module");
				result = new ModuleTarget(module);
			} else {
				// Any other element name throws, which aborts the caller's whole target list.
				throw new LicenseCompatibilityException("Unrecognized element name: " + elementName);
			}
		}
		return result;
	}
}
