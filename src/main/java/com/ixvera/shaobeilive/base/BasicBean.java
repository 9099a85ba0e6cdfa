package com.ixvera.shaobeilive.base;

import java.io.Serializable;

/**
 * Base of the beans that travel in intents.
 */
public class BasicBean implements Serializable {
}
