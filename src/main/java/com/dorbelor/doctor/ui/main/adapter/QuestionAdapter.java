/*
 * Presents QuestionModel entries as pairs of editable fields, problem and suggestion, and writes
 * each edit straight back into the list passed in. The list is held by reference, so the caller
 * reads the edited problem and suggest values from its own list afterwards. A null list is treated
 * as empty.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.model.QuestionModel;

import java.util.List;

public class QuestionAdapter extends BaseAdapter {

    private Context context;
    private List<QuestionModel> questionModels;

    public QuestionAdapter(Context context, List<QuestionModel> questionModels) {
        this.context = context;
        this.questionModels = questionModels;

    }


    @Override
    public int getCount() {
        // A null list yields zero rows, so the ListView never asks getItem or getView for a
        // position.
        if (questionModels != null) {
            return questionModels.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int i) {
        return questionModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A new row is inflated on every call and convertView is not reused, so each EditText
        // receives its two watchers only once.
        View view = LayoutInflater.from(context).inflate(R.layout.item_question_each, null);
        final EditText ed_question = view.findViewById(R.id.edquestion);
        final EditText ed_solution = view.findViewById(R.id.edsolution);
        // The stored text is set before the watchers are attached, so loading it does not trigger
        // a write-back to the model.
        ed_question.setText(questionModels.get(position).problem);
        ed_solution.setText(questionModels.get(position).suggest);


        // position is captured as final, so each watcher always updates the model at the index
        // this row was built for.
        ed_question.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                /**
                 * 记录每个item问题
                 */
                questionModels.get(position).problem = ed_question.getText().toString();
            }
        });


        ed_solution.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                /**
                 * 记录每个item解决方案
                 */
                questionModels.get(position).suggest = ed_solution.getText().toString();
            }
        });


        return view;
    }
}
