package com.rentelor.beautycn.bean;

import java.util.List;

/**
 * The age groups and jobs offered when posting an advisory.
 */
public class AdvisoryTag {

	private List<Age> ages;
	private List<Job> jobs;

	public List<Age> getAges() {
		return ages;
	}

	public List<Job> getJobs() {
		return jobs;
	}

}
