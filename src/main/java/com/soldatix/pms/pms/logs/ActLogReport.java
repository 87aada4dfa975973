/*
 * Loads one work diary entry, chosen by the D_ID intent extra, and shows it across three pager
 * pages. Editing is allowed only when the entry's state is -1 or 0. At startup the detail is
 * fetched from a web service; its success handler fills the widgets through initInfo and then
 * requests a member list that is appended to teamMembers for the team picker. Text watchers and
 * dialogs write straight into the car, member and workload fields, and getLog copies those fields
 * back into the shared Logs object. Saving stores that object locally through DBLogs. Submitting
 * sends it, plus the workload rows added after loading, to the edit service, whose success handler
 * deletes the local copy and closes the screen.
 */
package com.soldatix.pms.pms.logs;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.BaseListAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.Car;
import com.soldatix.pms.entity.Logs;
import com.soldatix.pms.entity.LogsMember;
import com.soldatix.pms.entity.LogsWork;
import com.soldatix.pms.entity.LogsWorkload;
import com.soldatix.pms.local.DBLogs;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.ActViewPagerBase;
import com.soldatix.pms.util.DateUtil;
import com.soldatix.pms.webservice.service.WSOEditWorkDiary;
import com.soldatix.pms.webservice.service.WSOGetDyMsg;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.webservice.service.WSOWorkDiaryMsg;
import com.soldatix.pms.widget.MyViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 修改工作日志界面
 */
public class ActLogReport extends ActViewPagerBase implements
		View.OnClickListener {

	/**
	 * Page titles in display order; getTitles hands them to the pager base, and their order
	 * matches the three views that initViews adds.
	 */
	private String[] titles = new String[] { "基本信息", "相关信息", "工作量上报" };

	/**
	 * initViews fills this with the three inflated pages, and the pager base reads it through
	 * getPagerView, so it must be filled before pagerAdapter.notifyDataSetChanged runs in initUI.
	 */
	private List<View> views = new ArrayList<View>();

	/**
	 * Page roots; findViewById looks up each page widget inside them, so initViews has to run
	 * first.
	 */
	private View viewPageOne, viewPageTwo, viewPageThree;

	private TextView tvDate, tvWeather, tvHeader, tvName, tvProjectName,
			tvWordAdress;

	private TextView tvTeam;

	/**
	 * Free-text fields on page two; getLog copies their trimmed text into D_WXY, D_HJYS, D_YLWT
	 * and D_GTFK.
	 */
	private EditText etWXY, etHJYS, etYLWT, etGTFK;

	private Button btnSave, btnSubmit, btnAddCar, btnDelCar, btnAddWork,
			btnDelWork;

	/**
	 * Holds one inflated row per car, in carList order; rows are added by initInfo and by a car
	 * picker result.
	 */
	private LinearLayout laoutCarList;

	private ListView lvWork;

	/**
	 * Created in initInfo only when the account type is "1" or "2"; delWork and onActivityResult
	 * call notifyDataSetChanged on it.
	 */
	private BaseListAdapter<LogsWorkload> workAdapter;

	private WSOWorkDiaryMsg wsoWorkDiaryMsg = new WSOWorkDiaryMsg();

	/**
	 * Each wraps a LoadingDialogHandler bound to one service object; initHandler builds them and
	 * initUI attaches them to the services.
	 */
	private SimpleHandler handlerGetInfo, handlerEdit, getDyHandler;

	/**
	 * Diary id from the launching intent; it is used to request the detail and, after a successful
	 * submit, to delete the local copy.
	 */
	private String D_ID;

	/**
	 * Choices for the weather dialog; the first entry is used when the dialog is confirmed without
	 * a tap.
	 */
	private String[] weathers = new String[] { "晴天", "阴天", "雨天", "雪天", "雾天" };

	/**
	 * doCheck sets these from the date and weather views and getLog copies them into the log, so
	 * getLog relies on doCheck running first.
	 */
	private String date, weather;

	/**
	 * Candidates for the team and worker dialogs; getDyHandler appends the fetched members to it.
	 */
	private List<LogsMember> teamMembers = new ArrayList<LogsMember>();
	/* 选择之后的日报人 */
	private List<LogsMember> newMembers = new ArrayList<LogsMember>();

	/**
	 * Cars shown on page one; initInfo replaces it with the log's list when that list is
	 * non-empty, and getLog writes it back as D_CL.
	 */
	private List<Car> carList = new ArrayList<Car>();

	/**
	 * Count of cars that came with the log; delCar never removes below it, so only cars added on
	 * this screen can be deleted.
	 */
	private int baseSize = 0;

	/**
	 * Workload rows; the first baseWorkSize rows came with the log and any later ones were added
	 * here, and the two parts are sent differently on submit.
	 */
	private List<LogsWorkload> workloads = new ArrayList<LogsWorkload>();

	/**
	 * D_State of the loaded log; everywhere in this class, -1 and 0 mean fields, buttons and row
	 * editors are enabled.
	 */
	private int state = 0;

	/**
	 * Number of workloads loaded with the log; for example, 3 loaded plus 2 added puts 3 rows in
	 * DZGZL_List and sends 2 as new rows on submit.
	 */
	private int baseWorkSize = 0;

	/**
	 * Detail returned by the service; it stays null until the first request succeeds, and doSave,
	 * doSubmit and addWork read it.
	 */
	private Logs log;

	private WSOEditWorkDiary wsoEditWorkDiary = new WSOEditWorkDiary();

	/**
	 * When true, a fetched detail is stored in log without refilling the widgets.
	 */
	private boolean isLocalData = false;

	private WSOGetDyMsg wsoGetDyMsg = new WSOGetDyMsg();

	/**
	 * Names for the worker and checker dialog; initPeoples rebuilds it each time that dialog
	 * opens.
	 */
	private String[] peoples;

	/**
	 * The pages are inflated before findViewById looks inside them, and initHandler runs before
	 * its handlers are passed to the services; the detail request goes out once handlerGetInfo is
	 * attached.
	 */
	@Override
	protected void initUI() {
		super.initUI();
		viewPager = (MyViewPager) findViewById(R.id.viewpager);
		viewPager.setOnPageChangeListener(this);
		initViews();
		pagerAdapter.notifyDataSetChanged();
		findViewById();
		initHandler();
		D_ID = getIntent().getStringExtra("D_ID");
		wsoWorkDiaryMsg.setHandler(handlerGetInfo);
		wsoWorkDiaryMsg.reqLogDetail(D_ID);
		wsoEditWorkDiary.setHandler(handlerEdit);
		wsoGetDyMsg.setHandler(getDyHandler);
	}

	/**
	 * Each handler wraps a LoadingDialogHandler given this activity and one service object, and
	 * its doSuccess reads that service's result.
	 */
	private void initHandler() {
		handlerGetInfo = new SimpleHandler(new LoadingDialogHandler(this,
				wsoWorkDiaryMsg) {
			@Override
			protected void doSuccess(WSOResponse<?> response) {
				// The detail is read from the service object, not from the response argument.
				Logs logsDetail = wsoWorkDiaryMsg.getLogsDetail();
				if (logsDetail != null) {
					log = logsDetail;
					if (!isLocalData) {
						initInfo(logsDetail);
					}
					// The member list is requested only after a detail arrives, which chains the
					// two requests.
					wsoGetDyMsg.requestGetDyMsg(getLoginUserId());
				} else {
					ActBase.doToast("数据加载失败");
				}
			}
		});
		handlerEdit = new SimpleHandler(new LoadingDialogHandler(this,
				wsoEditWorkDiary) {
			@Override
			public void setMessage(String msg) {
				// Ignores the passed message and always shows the fixed submitting text.
				super.setMessage("数据提交···");
			}

			@Override
			protected void doSuccess(WSOResponse<?> response) {
				ActBase.doToast("上报成功");
				// Removes the locally saved draft for this user and diary, then sets the static
				// ActLogList.isFlush flag after finishing.
				DBLogs.delete(getLoginUserId(), D_ID);
				finish();
				ActLogList.isFlush = true;
			}

			@Override
			protected boolean getCancelable() {
				return false;
			}
		});

		getDyHandler = new SimpleHandler(new LoadingDialogHandler(this,
				wsoGetDyMsg) {
			@Override
			protected void doSuccess(WSOResponse<?> response) {
				List<LogsMember> logsMembers = wsoGetDyMsg.getDyMsgList();
				// The nested loop removes fetched entries whose TName equals a team member's
				// TName, then appends whatever remains.
				if (logsMembers != null && logsMembers.size() > 0) {
					for (int i = 0; i < teamMembers.size(); i++) {
						for (int j = 0; j < logsMembers.size(); j++) {
							System.out.println("teamMembers.get(i).TName"
									+ teamMembers.get(i).TName);
							System.out.println("logsMembers.get(j).TName"
									+ logsMembers.get(j).TName);
							if (logsMembers.get(j).TName
									.equals(teamMembers.get(i).TName)) {
								logsMembers.remove(j);
							}
						}
					}
					teamMembers.addAll(logsMembers);
				}
			}
		});
	}

	/**
	 * Must run after findViewById, since it writes to the widgets on all three pages and builds
	 * the workload adapter.
	 */
	private void initInfo(Logs log) {
		state = log.D_State;
		// States -1 and 0 unlock editing and show submit; any other state hides both save and
		// submit.
		if (state == -1 || state == 0) {
			isEditable(true);
			btnSubmit.setVisibility(View.VISIBLE);
		} else {
			isEditable(false);
			btnSave.setVisibility(View.GONE);
			btnSubmit.setVisibility(View.GONE);
		}

		String date = "";
		// A value with a time part keeps only the text before the first space; an empty D_RQ falls
		// back to DateUtil.getCurrentDay.
		if (!TextUtils.isEmpty(log.D_RQ)) {
			date = log.D_RQ.split(" ")[0];
		}

		tvDate.setText(TextUtils.isEmpty(date) ? DateUtil.getCurrentDay()
				: date);
		tvProjectName.setText(TextUtils.isEmpty(log.P_Name) ? "" : log.P_Name);
		tvWordAdress.setText(log.S_Name == null ? "" : log.S_Name);

		// Only a non-empty list replaces carList, so a missing D_CL keeps the initial empty list
		// for cars added later.
		if (log.D_CL != null && log.D_CL.size() > 0) {
			carList = log.D_CL;
		}

		tvWeather.setText(log.D_TQ == null ? "" : log.D_TQ);

		// One row is built per car, after which baseSize records how many came with the log.
		for (int i = 0; i < carList.size(); i++) {
			laoutCarList.addView(addCarViewInfo(i));
		}
		baseSize = carList.size();

		// newMembers now refers to the log's own list rather than a copy built here.
		newMembers = log.D_DY_List;
		if (newMembers != null && newMembers.size() > 0) {
			String teams = "";
			// Names are joined with "、" and the trailing separator is cut, so members A and B give
			// "A、B"; initPeoples and showTeamDialog later read tvTeam back in this format.
			for (int i = 0; i < newMembers.size(); i++) {
				teams += newMembers.get(i).TName + "、";
			}
			tvTeam.setText(teams.substring(0, teams.length() - 1));
		} else {
			tvTeam.setText("");
		}

		etWXY.setText(log.D_WXY == null ? "" : log.D_WXY);
		etHJYS.setText(log.D_HJYS == null ? "" : log.D_HJYS);
		etYLWT.setText(log.D_YLWT == null ? "" : log.D_YLWT);
		etGTFK.setText(log.D_GTFK == null ? "" : log.D_GTFK);

		// As with cars, workloads replaces the field only when the log's list is non-empty;
		// otherwise baseWorkSize stays 0 and every later row counts as new.
		if (log.DZGZL_List != null && log.DZGZL_List.size() > 0) {
			workloads = log.DZGZL_List;
			baseWorkSize = workloads.size();
		}

		// Account type "1" builds rows with a quantity plus worker and checker pickers, type "2"
		// builds plain quantity rows, and any other type leaves workAdapter unset.
		if ("1".equals(log.getP_AccountType())) {
			workAdapter = new BaseListAdapter<LogsWorkload>(this,
					R.layout.logs_three_item) {
				@Override
				protected void refreshView(final int position,
						LogsWorkload data, View convertView) {

					TextView tvWorkName = (TextView) convertView
							.findViewById(R.id.tv_work_name);

					tvWorkName.setText(data.D_TypeName == null ? ""
							: data.D_TypeName);

					final EditText etWorkNumJG = (EditText) convertView
							.findViewById(R.id.et_work_num_JG);
					TextView etWorkNumPG = (TextView) convertView
							.findViewById(R.id.et_work_num_PG);

					final TextView tvWorkName2 = (TextView) convertView
							.findViewById(R.id.tv_worker_name);
					final TextView tvCheckerName = (TextView) convertView
							.findViewById(R.id.tv_checker_name);

					// The tag is refreshed on every bind; an older watcher left on a reused view
					// compares it with its own position's type name and returns when they differ.
					etWorkNumJG.setTag(data.D_TypeName);

					tvWorkName2
							.setText(TextUtils.isEmpty(data.DG_CZTName) ? ""
									: data.DG_CZTName);
					tvCheckerName
							.setText(TextUtils.isEmpty(data.DG_JCTName) ? ""
									: data.DG_JCTName);
					etWorkNumPG.setText(TextUtils.isEmpty(data.D_Unit) ? ""
							: data.D_Unit);

					// Dialog type 0 fills the worker fields of this row, and type 1 fills the
					// checker fields.
					tvWorkName2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {

							showWorkDialog(tvWorkName2, position, 0);
						}
					});

					tvCheckerName.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							showWorkDialog(tvCheckerName, position, 1);
						}
					});

					if (state == -1 || state == 0) {
						etWorkNumJG.setEnabled(true);
						tvCheckerName.setEnabled(true);
						tvWorkName2.setEnabled(true);
					} else {
						etWorkNumJG.setEnabled(false);
						tvCheckerName.setEnabled(false);
						tvWorkName2.setEnabled(false);

					}

					// A watcher is added on every bind, so the tag check is what stops stale
					// watchers from writing into the wrong row.
					etWorkNumJG.addTextChangedListener(new TextWatcher() {

						@Override
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {
							if (s == null
									|| !etWorkNumJG.getTag().equals(
											workloads.get(position).D_TypeName))
								return;
							// Input must be digits, optionally followed by one dot and up to two
							// digits: "12.5" passes, while "12.345" or "." loses its last
							// character, and that setText fires this watcher again on the shorter
							// text.
							if ("."
									.equals(etWorkNumJG.getText().toString()
											.trim())
									|| !Pattern
											.matches(
													"^[0-9]+\\.{0,1}[0-9]{0,2}$",
													etWorkNumJG.getText()
															.toString().trim())) {
								String str = etWorkNumJG.getText().toString()
										.trim();
								if (etWorkNumJG.getText().toString().length() > 0) {
									etWorkNumJG.setText(str.substring(0,
											etWorkNumJG.getText().toString()
													.length() - 1));
									etWorkNumJG.setSelection(etWorkNumJG
											.getText().toString().length());
								}
								return;
							}
							try {
								// The checked and dispatched quantities both receive the same
								// typed value.
								workloads.get(position).D_JGNum = s.toString();
								workloads.get(position).D_PGNum = s.toString();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void beforeTextChanged(CharSequence s,
								int start, int count, int after) {

						}

						@Override
						public void afterTextChanged(Editable s) {
						}
					});

					// The text is set after the watcher is attached, so the stored value goes
					// through the same check and write-back; a stored "0" shows as empty.
					etWorkNumJG
							.setText(!("0".equals(data.D_JGNum)) ? data.D_JGNum
									+ "" : "");
				}
			};
			// The header layout matches the type 1 row layout and is added before the adapter is
			// set.
			View workHead = getLayoutInflater().inflate(
					R.layout.logs_three_item_head, null);
			lvWork.addHeaderView(workHead);
			lvWork.setAdapter(workAdapter);
			workAdapter.setListData(workloads);
		}

		if ("2".equals(log.getP_AccountType())) {
			workAdapter = new BaseListAdapter<LogsWorkload>(this,
					R.layout.logs_three_item2) {
				@Override
				protected void refreshView(final int position,
						LogsWorkload data, View convertView) {

					TextView tvWorkName = (TextView) convertView
							.findViewById(R.id.tv_work_name);
					tvWorkName.setText(data.D_TypeName == null ? ""
							: data.D_TypeName);

					final EditText workNum = (EditText) convertView
							.findViewById(R.id.et_work_num);
					TextView etWorkNumPG = (TextView) convertView
							.findViewById(R.id.et_work_num_PG);
					etWorkNumPG.setText(TextUtils.isEmpty(data.D_Unit) ? ""
							: data.D_Unit);
					workNum.setTag(data.D_TypeName);

					if (state == -1 || state == 0) {
						workNum.setEnabled(true);
					} else {
						workNum.setEnabled(false);
					}
					// Unlike type 1, the text is set before this watcher is attached, so binding
					// does not re-run the check on the stored D_Num.
					workNum.setText(!("0".equals(data.D_Num)) ? data.D_Num + ""
							: "");

					workNum.addTextChangedListener(new TextWatcher() {

						@Override
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {

						}

						@Override
						public void beforeTextChanged(CharSequence s,
								int start, int count, int after) {

						}

						@Override
						public void afterTextChanged(Editable s) {
							// Same tag guard and number pattern as type 1, but run in
							// afterTextChanged and writing only D_Num; if the write throws, D_Num
							// is reset to "0".
							if (s == null
									|| !workNum.getTag().equals(
											workloads.get(position).D_TypeName))
								return;
							if ("."
									.equals(workNum.getText().toString().trim())
									|| !Pattern.matches("^[0-9]+\\.{0,1}[0-9]{0,2}$", workNum
											.getText().toString().trim())) {
								String str = workNum.getText().toString()
										.trim();

								if (workNum.getText().toString().length() > 0) {
									workNum.setText(str.substring(0, workNum
											.getText().toString().length() - 1));
									workNum.setSelection(workNum.getText()
											.toString().length());
								}
								return;
							}
							try {
								workloads.get(position).D_Num = s.toString();
							} catch (Exception e) {
								e.printStackTrace();
								workloads.get(position).D_Num = "0";
							}
						}
					});
				}
			};
			View workHead = getLayoutInflater().inflate(
					R.layout.logs_three_item_head2, null);
			lvWork.addHeaderView(workHead);
			lvWork.setAdapter(workAdapter);
			workAdapter.setListData(workloads);
		}
	}

	/**
	 * Inflates the row for carList index v and ties its mileage boxes to that car: run mileage is
	 * end minus start, so start 1200 and end 1350 gives 150 in both the label and CarRunMile.
	 */
	private View addCarViewInfo(int v) {
		View view = getLayoutInflater().inflate(R.layout.logs_car_item, null);
		final int position = v;
		Car car = carList.get(position);
		TextView tvNum = (TextView) view.findViewById(R.id.txt_car_num);
		tvNum.setText(TextUtils.isEmpty(car.getCarNumber()) ? "未知车牌"
				: car.getCarNumber());

		TextView tvType = (TextView) view.findViewById(R.id.txt_car_type);
		tvType.setText(TextUtils.isEmpty(car.getCarType()) ? "未知" : car
				.getCarType());

		final TextView etxt_car_mile = (TextView) view
				.findViewById(R.id.etxt_car_mile);

		etxt_car_mile.setText(TextUtils.isEmpty(car.getCarRunMile()) ? ""
				: car.getCarRunMile());

		final EditText et_car_mile_start = (EditText) view
				.findViewById(R.id.et_car_mile_start);

		final EditText et_car_mile_end = (EditText) view
				.findViewById(R.id.et_car_mile_end);
		et_car_mile_end
				.setText(TextUtils.isEmpty(car.getEndMile()) ? "" : car
						.getEndMile());

		et_car_mile_start
				.setText(TextUtils.isEmpty(car.getStartMile()) ? "" : car
						.getStartMile());

		// Mileage boxes follow the same state rule as the rest of the screen.
		if (state == -1 || state == 0) {
			et_car_mile_start.setEnabled(true);
			et_car_mile_end.setEnabled(true);
		} else {
			et_car_mile_start.setEnabled(false);
			et_car_mile_end.setEnabled(false);
		}

		et_car_mile_start.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s == null)
					return;
				try {
					// Start is stored only if it parses as an int; if the end box then fails to
					// parse, the start is kept but run mileage is left unchanged.
					int n1 = Integer.valueOf(s.toString());
					carList.get(position).setStartMile(s.toString());
					int n2 = Integer
							.valueOf(et_car_mile_end.getText().toString());
					etxt_car_mile.setText(n2 - n1 + "");

					carList.get(position).setCarRunMile(n2 - n1 + "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		et_car_mile_end.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s == null)
					return;
				try {
					// The end mile is saved as typed. Run mileage needs both boxes to parse.
					carList.get(position).setEndMile(s.toString());
					int n1 = Integer.valueOf(et_car_mile_start.getText()
							.toString());
					int n2 = Integer.valueOf(s.toString());
					etxt_car_mile.setText(n2 - n1 + "");
					carList.get(position).setCarRunMile(n2 - n1 + "");
				} catch (Exception e) {

				}
			}
		});

		return view;
	}

	/**
	 * Splits tvTeam on "、" and puts the login user's name first when it is not already present, so
	 * "A、B" gives [user, A, B], and an empty team gives just [user].
	 */
	private void initPeoples() {
		if (!"".equals(tvTeam.getText().toString())) {
			String[] persons = tvTeam.getText().toString().split("、");
			boolean iscontain = false;
			for (int i = 0; i < persons.length; i++) {
				if (persons[i].equals(getLoginUser().getTName())) {
					iscontain = true;
				}
			}
			if (iscontain) {
				peoples = new String[persons.length];
				for (int i = 0; i < persons.length; i++) {
					peoples[i] = persons[i];
				}
			} else {
				peoples = new String[persons.length + 1];
				peoples[0] = getLoginUser().getTName();
				for (int i = 0; i < persons.length; i++) {
					peoples[i + 1] = persons[i];
				}
			}
		} else {
			peoples = new String[1];
			peoples[0] = getLoginUser().getTName();
		}
	}

	/**
	 * Toggles the page-one and page-two inputs and shows or hides the add and delete buttons for
	 * both cars and workloads.
	 */
	private void isEditable(boolean isTrue) {
		tvDate.setEnabled(isTrue);
		tvWeather.setEnabled(isTrue);
		tvTeam.setEnabled(isTrue);
		etHJYS.setEnabled(isTrue);
		etGTFK.setEnabled(isTrue);
		etWXY.setEnabled(isTrue);
		etYLWT.setEnabled(isTrue);
		if (isTrue) {
			btnAddCar.setVisibility(View.VISIBLE);
			btnAddWork.setVisibility(View.VISIBLE);
			btnDelCar.setVisibility(View.VISIBLE);
			btnDelWork.setVisibility(View.VISIBLE);
		} else {
			btnAddCar.setVisibility(View.GONE);
			btnAddWork.setVisibility(View.GONE);
			btnDelCar.setVisibility(View.GONE);
			btnDelWork.setVisibility(View.GONE);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.logs_detail;
	}

	/**
	 * Save and submit are looked up on the activity layout and the rest inside the page views;
	 * tvName and tvHeader both show the login user's name.
	 */
	private void findViewById() {
		btnSave = (Button) findViewById(R.id.btn_save);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		btnSave.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		tvDate = (TextView) viewPageOne.findViewById(R.id.tv_date);
		tvDate.setOnClickListener(this);

		tvWeather = (TextView) viewPageOne.findViewById(R.id.tv_weather);
		tvWeather.setOnClickListener(this);
		tvName = (TextView) viewPageOne.findViewById(R.id.tv_name);
		tvName.setText(getLoginUser().getTName());

		tvProjectName = (TextView) viewPageOne
				.findViewById(R.id.tv_project_name);

		tvWordAdress = (TextView) viewPageOne.findViewById(R.id.tv_adress);

		tvHeader = (TextView) viewPageOne.findViewById(R.id.tv_header);
		tvHeader.setText(getLoginUser().getTName());

		tvTeam = (TextView) viewPageOne.findViewById(R.id.tv_team);
		tvTeam.setOnClickListener(this);

		laoutCarList = (LinearLayout) viewPageOne
				.findViewById(R.id.layout_logs_car);

		btnAddCar = (Button) viewPageOne.findViewById(R.id.btn_add_car);
		btnDelCar = (Button) viewPageOne.findViewById(R.id.btn_del_car);
		btnAddCar.setOnClickListener(this);
		btnDelCar.setOnClickListener(this);

		etWXY = (EditText) viewPageTwo.findViewById(R.id.et_wxy);
		etHJYS = (EditText) viewPageTwo.findViewById(R.id.et_hjys);
		etYLWT = (EditText) viewPageTwo.findViewById(R.id.et_ylwt);
		etGTFK = (EditText) viewPageTwo.findViewById(R.id.et_gtfk);

		// viewPageThree

		lvWork = (ListView) viewPageThree.findViewById(R.id.lv_logs_work);

		btnAddWork = (Button) viewPageThree.findViewById(R.id.btn_add_work);
		btnDelWork = (Button) viewPageThree.findViewById(R.id.btn_del_work);

		btnAddWork.setOnClickListener(this);
		btnDelWork.setOnClickListener(this);
	}

	/**
	 * Pages are inflated without a parent; the pager attaches them through getPagerView.
	 */
	private void initViews() {
		LayoutInflater mInflater = getLayoutInflater();
		viewPageOne = mInflater.inflate(R.layout.logs_page_one, null);
		viewPageTwo = mInflater.inflate(R.layout.logs_page_two, null);
		viewPageThree = mInflater.inflate(R.layout.logs_page_three, null);
		views.add(viewPageOne);
		views.add(viewPageTwo);
		views.add(viewPageThree);
	}

	@Override
	protected String[] getTitles() {
		return titles;
	}

	@Override
	protected List<View> getPagerView() {
		return views;
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.tv_date:
			showDateDialog();
			break;
		case R.id.tv_weather:
			showWeatherDialog();
			break;
		case R.id.btn_save:
			doSave();
			break;
		case R.id.btn_submit:
			doSubmit();
			break;
		case R.id.btn_add_car:
			addCar();
			break;
		case R.id.btn_del_car:
			delCar();
			break;
		case R.id.btn_add_work:
			addWork();
			break;
		case R.id.btn_del_work:
			delWork();
			break;

		case R.id.tv_team:
			showTeamDialog();
			break;
		}
	}

	/**
	 * The dialog opens on today and writes year, month and day with the Chinese unit characters,
	 * shifting the zero-based month by one, so month index 0 shows 1月.
	 */
	private void showDateDialog() {
		Calendar c = Calendar.getInstance();
		DatePickerDialog dateDialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						tvDate.setText(year + "年" + (monthOfYear + 1) + "月"
								+ dayOfMonth + "日");
					}
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
						.get(Calendar.DAY_OF_MONTH));
		dateDialog.show();
	}

	private void showTeamDialog() {
		if (teamMembers == null || teamMembers.size() <= 0) {
			doToast("没有可选人员");
			return;
		}

		// Preselection matches by substring of the tvTeam text, so a name contained inside another
		// selected name also shows as checked.
		final String[] teams = new String[teamMembers.size()];
		final boolean[] teamDefault = new boolean[teamMembers.size()];
		for (int i = 0; i < teamMembers.size(); i++) {
			teams[i] = teamMembers.get(i).TName;
			if (tvTeam.getText().toString().contains(teamMembers.get(i).TName)) {
				teamDefault[i] = true;
			} else {
				teamDefault[i] = false;
			}

		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("选择队员");
		// The listener can be empty because the dialog updates teamDefault in place as items are
		// toggled, and the confirm handler reads that array.
		builder.setMultiChoiceItems(teams, teamDefault,
				new DialogInterface.OnMultiChoiceClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which,
							boolean isChecked) {
					}
				});
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// On confirm, newMembers is rebuilt from the checked indices and tvTeam
						// gets the checked names joined by "、".
						newMembers = new ArrayList<LogsMember>();
						String selectTeam = "";
						for (int i = 0; i < teamDefault.length; i++) {
							if (teamDefault[i]) {
								selectTeam += teams[i] + "、";
								if (!newMembers.contains(teamMembers.get(i))) {
									newMembers.add(teamMembers.get(i));
								}
							} else {
								if (newMembers.contains(teamMembers.get(i))) {
									newMembers.remove(teamMembers.get(i));
								}
							}
						}
						if (selectTeam.length() > 0) {
							selectTeam = selectTeam.substring(0,
									selectTeam.length() - 1);
						}

						tvTeam.setText(selectTeam);
					}
				}).show();
	}

	/**
	 * Set by an item tap in the worker dialog and cleared on confirm.
	 */
	private boolean isChoose = false;

	/**
	 * Returns the UserCode of the first newMembers entry with this name, or the login user id when
	 * none matches.
	 */
	private String getMemberCode(String name) {
		for (LogsMember m : newMembers) {
			if (name.equals(m.TName)) {
				return m.UserCode + "";
			}
		}
		return getLoginUserId();
	}

	/**
	 * Picks the worker (type 0) or checker (type 1) for the workload row at position; each tap
	 * writes into workloads right away, before confirm.
	 */
	private void showWorkDialog(final TextView view, final int position,
			final int type) {
		initPeoples();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("选择人员").setSingleChoiceItems(peoples, 0,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						isChoose = true;
						view.setText(peoples[which]);
						if (type == 0) {
							// The login user's name maps to the login user. Other names are
							// looked up in newMembers.
							if (!peoples[which].equals(getLoginUser().getTName())) {
								workloads.get(position).DG_CZUser = getMemberCode(peoples[which]);
								workloads.get(position).DG_CZTName = peoples[which];
							} else {
								workloads.get(position).DG_CZUser = getLoginUserId();
								workloads.get(position).DG_CZTName = getLoginUser()
										.getTName();
							}
						} else {
							if (!peoples[which].equals(getLoginUser().getTName())) {
								workloads.get(position).DG_JCUser = getMemberCode(peoples[which]);
								workloads.get(position).DG_JCTName = peoples[which];
							} else {
								workloads.get(position).DG_JCUser = getLoginUserId();
								workloads.get(position).DG_JCTName = getLoginUser()
										.getTName();
							}
						}
					}
				});
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// No tap means the first entry is used. The flag is reset after a tap so the
						// next dialog starts clean.
						if (!isChoose) {
							view.setText(peoples[0]);
							if (type == 0) {
								workloads.get(position).DG_CZUser = getMemberCode(peoples[0]);
								workloads.get(position).DG_CZTName = peoples[0];
							} else {
								workloads.get(position).DG_JCUser = getMemberCode(peoples[0]);
								workloads.get(position).DG_JCTName = peoples[0];
							}
						} else {
							isChoose = false;
						}
					}
				}).show();
	}

	/**
	 * Same tap-then-confirm flag as isChoose, used by the weather dialog.
	 */
	private boolean isChecked = false;

	private void showWeatherDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("选择天气").setSingleChoiceItems(weathers, 0,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						isChecked = true;
						tvWeather.setText(weathers[which]);
					}
				});
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (!isChecked) {
							tvWeather.setText(weathers[0]);
						} else {
							isChecked = false;
						}
					}
				}).show();
	}

	/**
	 * 保存修改的日志到本地
	 */
	private void doSave() {
		// doCheck runs first because it also captures date and weather, which getLog then copies
		// into the log.
		if (!doCheck()) {
			return;
		}
		if (log == null) {
			doToast("数据加载失败");
			return;
		}

		getLog();

		// The boolean from DBLogs.saveLog chooses the toast.
		if (DBLogs.saveLog(log)) {
			doToast("保存成功");
		} else {
			doToast("保存失败");
		}
	}

	/**
	 * 上报修改
	 */
	private void doSubmit() {
		if (!doCheck()) {
			return;
		}
		if (log == null) {
			doToast("数据加载失败");
			return;
		}
		// getLog puts only the loaded rows into DZGZL_List; rows after baseWorkSize go as a
		// separate list, so 5 rows with baseWorkSize 3 sends rows 3 and 4.
		getLog();
		List<LogsWorkload> newWorkloads = new ArrayList<LogsWorkload>();
		if (workloads.size() > baseWorkSize) {
			// subList returns a view backed by workloads, not a separate list.
			newWorkloads = workloads.subList(baseWorkSize, workloads.size());
		}

		wsoEditWorkDiary.reqEdit(log, newWorkloads);
	}

	/**
	 * Copies the screen state into the shared log; date and weather come from the fields doCheck
	 * sets.
	 */
	private void getLog() {
		log.D_State = state;
		log.D_RQ = date;
		log.D_TQ = weather;
		log.D_DY_List = newMembers;
		log.D_WXY = etWXY.getText().toString().trim();
		log.D_HJYS = etHJYS.getText().toString().trim();
		log.D_YLWT = etYLWT.getText().toString().trim();
		log.D_GTFK = etGTFK.getText().toString().trim();
		log.D_CL = carList;

		// With baseWorkSize 0, DZGZL_List becomes an empty list.
		List<LogsWorkload> newWorkloads = new ArrayList<LogsWorkload>();
		if (baseWorkSize > 0) {
			newWorkloads = workloads.subList(0, baseWorkSize);
		}
		log.DZGZL_List = newWorkloads;
	}

	/**
	 * Checks date, weather and team in that order and stops at the first empty one with a toast;
	 * date and weather are stored as a side effect.
	 */
	private boolean doCheck() {
		date = tvDate.getText().toString().trim();
		weather = tvWeather.getText().toString().trim();
		if (TextUtils.isEmpty(date)) {
			doToast("日期不能为空");
			return false;
		}

		if (TextUtils.isEmpty(weather)) {
			doToast("天气不能为空");
			return false;
		}

		if (TextUtils.isEmpty(tvTeam.getText().toString().trim())) {
			doToast("队员不能为空");
			return false;
		}

		return true;
	}

	/**
	 * 添加车辆
	 */
	private void addCar() {
		// Request code 0 is handled as a car in onActivityResult.
		Intent intent = new Intent(this, ActSelectCar.class);
		startActivityForResult(intent, 0);
	}

	/**
	 * 删除车辆
	 */
	private void delCar() {
		// Only cars added after loading can be removed, newest first, together with their view.
		if (carList != null && carList.size() > baseSize) {
			carList.remove(carList.size() - 1);
			laoutCarList.removeViewAt(carList.size() + 1);
		}
	}

	/**
	 * 添加工作量
	 */
	private void addWork() {
		// Passes the log's project, site and account type; request code 1 is handled as a
		// workload.
		Intent intent = new Intent(this, ActSelectWork.class);
		intent.putExtra("projectId", log.D_PID);
		intent.putExtra("siteId", log.D_SID);
		intent.putExtra("type", log.getP_AccountType());
		startActivityForResult(intent, 1);
	}

	/**
	 * 删除工作量
	 */
	private void delWork() {
		// Only rows beyond baseWorkSize can be removed, newest first.
		if (workloads != null && workloads.size() > baseWorkSize) {
			workloads.remove(workloads.size() - 1);
			workAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:// cars
			if (resultCode == RESULT_OK) {
				// A car whose number matches one already listed is ignored; otherwise it is
				// appended and gets a new row at the end.
				Car car = (Car) data.getSerializableExtra("car");
				for (int i = 0; i < carList.size(); i++) {
					if (carList.get(i).getCarNumber()
							.equals(car.getCarNumber())) {
						return;
					}
				}
				carList.add(car);
				laoutCarList.addView(addCarViewInfo(carList.size() - 1));
			}
			break;
		case 1:
			if (resultCode == RESULT_OK) {
				LogsWork logsWork = (LogsWork) data
						.getSerializableExtra("logsWork");
				// A workload whose type name equals an existing row's D_TypeName is ignored;
				// otherwise it is appended as a new row.
				for (int i = 0; i < workloads.size(); i++) {
					if (workloads.get(i).D_TypeName
							.equals(logsWork.KeyName)) {
						return;
					}
				}
				LogsWorkload workload = logswork2LogsWorkload(logsWork);
				workloads.add(workload);
				workAdapter.notifyDataSetChanged();
			}
			break;
		}
	}

	/**
	 * New rows take the unit, name and key from the picked work and start every quantity at "0",
	 * which the rows display as empty text.
	 */
	private LogsWorkload logswork2LogsWorkload(LogsWork work) {
		LogsWorkload logsWorkload = new LogsWorkload();
		logsWorkload.D_Unit = work.Unit;
		logsWorkload.D_TypeName = work.KeyName;
		logsWorkload.D_ID = log.D_ID;
		logsWorkload.DK_ID = work.KeyID;
		logsWorkload.D_Num = "0";
		logsWorkload.D_JGNum = "0";
		logsWorkload.D_PGNum = "0";
		return logsWorkload;
	}
}
