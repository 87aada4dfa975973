package com.soldatix.pms.pms.todo;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.entity.Todo;
import com.soldatix.pms.util.TextUtil;

public class TodoAdapter extends ListPageAdapter<Todo>
{

	public TodoAdapter(Context context, int currentPageIndex)
	{
		super(context, R.layout.todo_list_item);
	}

	@Override
	protected void refreshView(int position, Todo item, View view)
	{
		TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
		TextView txtName = (TextView) view.findViewById(R.id.txt_name);
		TextView txtTime = (TextView) view.findViewById(R.id.txt_time);

		SpannableStringBuilder builder = new SpannableStringBuilder();

		// An unknown type leaves empty brackets in front of the title.
		builder.append("[");
		if (item.getC_Type() == 0)
		{
			builder.append(TextUtil.getSpannableString("内部消息", Color.RED));
		}
		else if (item.getC_Type() == 1)
		{
			builder.append(TextUtil.getSpannableString("驳回通知", Color.RED));
		}
		else if (item.getC_Type() == 2)
		{
			builder.append(TextUtil.getSpannableString("审核通知", Color.RED));
		}
		else if (item.getC_Type() == 3)
		{
			builder.append(TextUtil.getSpannableString("抽查结果通知", Color.RED));
		}
		else if (item.getC_Type() == 4)
		{
			builder.append(TextUtil.getSpannableString("评价待办", Color.RED));
		}
		builder.append("]");

		builder.append(item.getC_Title());

		txtTitle.setText(builder);
		txtName.setText(item.getCTName());
		txtTime.setText(item.getC_CTime());

	}

	@Override
	protected boolean isDisplayIntervalColor()
	{
		return true;
	}

}
