/*
 * Handles a decoded designer by binding it to the activity first and then loading appointment
 * dates, so the date request only starts after the designer response is handled.
 */
package com.rentelor.beautycn.activity.order;

import com.rentelor.beautycn.bean.DesignerTO;
import app.callback.ValueCallback;

class DesignerCallback implements ValueCallback<DesignerTO> {
    final DesignerLoadCallback owner;

    DesignerCallback(DesignerLoadCallback designerLoadCallback) {
        this.owner = designerLoadCallback;
    }

    @Override
    public void onValue(DesignerTO data) {
        this.owner.activity.bindDesigner(data);
        this.owner.activity.loadAppointmentDates();
    }

    @Override
    public void onDone() {
    }
}
