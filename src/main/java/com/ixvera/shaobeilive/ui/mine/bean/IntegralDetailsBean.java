/*
 * Empty bean class with no fields or methods; it carries no data.
 */
package com.ixvera.shaobeilive.ui.mine.bean;

public class IntegralDetailsBean {
}
