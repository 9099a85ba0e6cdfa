package com.ixvera.shaobeilive.ui.clinic.bean;

/**
 * The patient record of the patient-info endpoint: the same record as {@link PatientBean.InfoBean}.
 */
public class SuffererDeatilBean extends PatientBean.InfoBean {
}
