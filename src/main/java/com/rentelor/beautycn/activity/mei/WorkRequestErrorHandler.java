package com.rentelor.beautycn.activity.mei;

class WorkRequestErrorHandler implements ab.r_2.a_2 {

	final WorkCollectLikeListener owner;

	WorkRequestErrorHandler(WorkCollectLikeListener workCollectLikeListener) {
		this.owner = workCollectLikeListener;
	}

	/**
	 * Only reports the error.
	 */
	@Override
	public void a(ab.w_2 error) {
		owner.activity.onRequestError();
	}
}
