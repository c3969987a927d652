/*
 * TypeToken subclass that keeps the generic type ResultBody<List<Morning>> at runtime, so the
 * morning list response can be parsed into that shape.
 */
package app.screen;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.Morning;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class MorningResponseType extends TypeToken<ResultBody<List<Morning>>> {
    final MorningLoadListener owner;

    MorningResponseType(MorningLoadListener morningLoadListener) {
        owner = morningLoadListener;
    }
}
