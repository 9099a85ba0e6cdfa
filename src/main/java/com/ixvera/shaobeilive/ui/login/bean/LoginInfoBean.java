/*
 * Empty class: it declares no fields or methods, so instances carry no data.
 */
package com.ixvera.shaobeilive.ui.login.bean;

public class LoginInfoBean {
}
