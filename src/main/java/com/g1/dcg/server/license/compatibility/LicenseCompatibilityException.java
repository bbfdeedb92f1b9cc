/*
 * Unchecked exception signalling a license compatibility mapping failure.
 */
package com.g1.dcg.server.license.compatibility;

public class LicenseCompatibilityException extends RuntimeException {

	public LicenseCompatibilityException(String message) {
		super(message);
	}
}
