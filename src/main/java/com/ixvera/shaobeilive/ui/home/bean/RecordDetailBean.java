/*
 * Adds nothing to BasicBean, so an instance holds only what BasicBean defines.
 */
package com.ixvera.shaobeilive.ui.home.bean;

import com.ixvera.shaobeilive.base.BasicBean;

public class RecordDetailBean extends BasicBean {

}
