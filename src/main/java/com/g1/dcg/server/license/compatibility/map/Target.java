package com.g1.dcg.server.license.compatibility.map;

/** 
	Marker interface to supply type safety 
	for target instances in featureMap.xml
	This type safety allows us to supply specialized logic
	according to what actual Target object type will be
*/
public interface Target {
}
