/*
 * Gson type token capturing ResultBody<List<Score>> so the generic list type survives erasure when
 * the score response is parsed.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.Score;

import java.util.List;

class ScoreResultType extends TypeToken<ResultBody<List<Score>>> {
  final ScoreResponseHandler owner;

  ScoreResultType(ScoreResponseHandler owner) {
    this.owner = owner;
  }
}
