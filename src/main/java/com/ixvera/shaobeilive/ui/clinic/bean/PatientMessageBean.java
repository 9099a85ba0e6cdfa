package com.ixvera.shaobeilive.ui.clinic.bean;

public class PatientMessageBean {
}
