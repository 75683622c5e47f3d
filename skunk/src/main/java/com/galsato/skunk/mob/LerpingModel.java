package com.galsato.skunk.mob;

import java.util.Map;

import org.joml.Vector3f;

/**
 * An entity whose model keeps each part's last pose, by part name, so the next frame can start
 * from it.
 */
public interface LerpingModel {
	/**
	 * ModMob returns the same map on every call, so values written into it stay for the next
	 * frame.
	 */
	Map<String, Vector3f> getModelRotationValues();
}
