package com.pb.spectrum.platform.server.config.core.license;

/**
 * Stand-in for the host platform's license key converter type, which no registry serves. The
 * host hands converters of this type to the registrar; this project calls no member of it.
 */
public interface LicenseKeyConverter {
}
