/*
 * Scans device storage for removable junk and groups it into categories shown to a listener.
 * doInBackground first collects per-app cache folders into a package-keyed map, then resolves
 * database-stored rule paths into the categories, attaching a path to an app's cache entry when
 * its rule names a package already in that map. It then turns the map into a software-cache
 * category sorted by size and sums every checked item into an AllClearBean. Each file found passes
 * through createListParcelables, which adds its bytes to the shared totalSize and publishes the
 * running figure. Once a day it also asks a remote rule service for size thresholds and posts a
 * sticky event for the first threshold met.
 */
package com.obsavex.clear.asynctasks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.basic.core.util.LogcatUtil;
import com.basic.core.util.TimeUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obsavex.clear.R;
import com.obsavex.clear.entity.LayoutElementParcelable;
import com.obsavex.clear.app.App;
import com.obsavex.clear.app.holder.GreenDaoHolder;
import com.obsavex.clear.core.dao.DaoSession;
import com.obsavex.clear.core.dao.JunkBeanDao;
import com.obsavex.clear.entity.AllClearBean;
import com.obsavex.clear.entity.JunkDetailsApkItem;
import com.obsavex.clear.entity.JunkDetailsItem;
import com.obsavex.clear.entity.JunkDetailsItemBase;
import com.obsavex.clear.entity.JunkDetailsType;
import com.obsavex.clear.entity.Rules;
import com.obsavex.clear.entity.dao.JunkBean;
import com.obsavex.clear.entity.http.ForgedRule;
import com.obsavex.clear.entity.http.HttpResult;
import com.obsavex.clear.entity.http.RuleData;
import com.obsavex.clear.eventbus.JunkFirstScanEvent;
import com.obsavex.clear.filemanager.HybridFileParcelable;
import com.obsavex.clear.filemanager.RootHelper;
import com.obsavex.clear.http.Api;
import com.obsavex.clear.http.BaseSubscriber;
import com.obsavex.clear.ui.filebrowser.FileHelper;
import com.obsavex.clear.ui.manager.RemoveListener;
import com.obsavex.clear.util.FileUtils;
import com.obsavex.clear.util.JsonUtil;
import com.obsavex.clear.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Runs as an AsyncTask: scanning happens on a background thread and progress and the result reach
 * the listener on the main thread; the listener can be detached at any time through
 * removeListener.
 */
public class NewLoadJunkFileTask2 extends AsyncTask<Void, Long, AllClearBean> implements RemoveListener {
	/**
	 * The caller's own list, filled in place by the background scan, so the caller reads the
	 * categories from it and not from the returned bean.
	 */
	private ArrayList<JunkDetailsType> junkDetailsTypes;
	private LoadJunkFileListener loadJunkFileListener;
	private Context mContext;

	/**
	 * Running byte count of every file turned into a list entry during this run, published as
	 * progress after each addition.
	 */
	private long totalSize;

	public NewLoadJunkFileTask2(Context context, ArrayList<JunkDetailsType> junkDetailsTypes) {
		this.mContext = context;
		this.junkDetailsTypes = junkDetailsTypes;

		// Clearing here means results from an earlier scan don't mix with the new ones, because
		// every category is appended to this same list.
		junkDetailsTypes.clear();
	}

	@Override
	protected AllClearBean doInBackground(Void... voids) {
		// Package name mapped to that app's junk entries; findCache must fill it before findFile
		// runs, or rule-matched paths could not be attached to an app.
		ArrayMap<String, ArrayList<LayoutElementParcelable>> caches = new ArrayMap<>();
		findCache(caches);

		// 卸载残留，垃圾文件等
		DaoSession session = GreenDaoHolder.getInstance().getDaoSession();
		if (session != null) {
			JunkBeanDao junkBeanDao = session.getJunkBeanDao();
			// Modes 0 and 1 share the first bucket, 4 uses the second and 5 the third; any other
			// mode leaves type null and its rows are read but never searched.
			int[] modes = {0, 1, 4, 5};
			final SparseArray<JunkDetailsType> types = new SparseArray<>();
			types.put(0, new JunkDetailsType("垃圾文件"));
			types.put(1, new JunkDetailsType("广告垃圾"));
			types.put(2, new JunkDetailsType("卸载残留"));

			for (int i = 0; i < modes.length; i++) {
				int mode = modes[i];

				// Every loop in this task checks cancellation and drops the listener, so a
				// cancelled scan stops delivering progress.
				if (isCancelled()) {
					loadJunkFileListener = null;
					break;
				}

				JunkDetailsType type = null;
				if (mode == 0 || mode == 1) {
					type = types.get(0);
				} else if (mode == 4) {
					type = types.get(1);
				} else if (mode == 5) {
					type = types.get(2);
				}

				try {
					// A failing query or scan for one mode is only logged, so the remaining modes
					// are still processed.
					QueryBuilder<JunkBean> junkBeanQueryBuilder = junkBeanDao.queryBuilder().where(JunkBeanDao.Properties.Mode.eq(mode));
					List<JunkBean> list = junkBeanQueryBuilder.list();
					if (type != null) {
						findFile(list, type, caches);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			for (int i = 0; i < types.size(); i++) {
				if (isCancelled()) {
					loadJunkFileListener = null;
					break;
				}

				JunkDetailsType type = types.valueAt(i);
				// Only buckets that found at least one byte are shown, appended in SparseArray key
				// order 0, 1, 2.
				if (type.size != 0) {
					junkDetailsTypes.add(type);
				}
			}
		}

		// 软件缓存数据
		JunkDetailsType type = new JunkDetailsType("软件缓存");
		PackageManager pm = mContext.getPackageManager();
		for (String pkg : caches.keySet()) {
			if (isCancelled()) {
				loadJunkFileListener = null;
				break;
			}

			ArrayList<LayoutElementParcelable> list = caches.get(pkg);
			try {
				ApplicationInfo info = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
				// The app's own package is skipped, and a package that can't be resolved any more
				// is dropped via the NameNotFoundException branch.
				if (info.packageName.equals(mContext.getPackageName())) continue;
				JunkDetailsItem item = new JunkDetailsItem(true);
				for (LayoutElementParcelable parcelable : list) {
					item.add(parcelable);
					// The category size is summed from the individual entries, so files added by
					// findFile to an app's list count toward this category as well.
					type.size += parcelable.longSize;
				}
				item.icon = info.loadIcon(pm);
				item.title = info.loadLabel(pm).toString();
				type.addSubItem(item);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (type.getSubItems() != null) {
			// Sorts largest first: for sizes 10 and 30, condition is -20, compare returns 1, and
			// the 30-byte item is placed before the 10-byte one.
			Collections.sort(type.getSubItems(), new Comparator<JunkDetailsItemBase>() {

				@Override
				public int compare(JunkDetailsItemBase junkDetailsItemBase, JunkDetailsItemBase t1) {
					long condition = junkDetailsItemBase.longSize - t1.longSize;
					if (condition < 0) {
						return 1;
					} else if (condition == 0) {
						return 0;
					}
					return -1;
				}
			});
		}
		if (type.size != 0) {
			// Inserted at index 0 so the software-cache category always leads the list, ahead of
			// the rule-based categories.
			junkDetailsTypes.add(0, type);
		}

		// 计算总大小
		final AllClearBean allClearBean = new AllClearBean();

		for (MultiItemEntity entity : junkDetailsTypes) {
			if (isCancelled()) {
				loadJunkFileListener = null;
				break;
			}

			if (entity instanceof JunkDetailsType) {

				JunkDetailsType jType = (JunkDetailsType) entity;

				if (jType == null || jType.getSubItems() == null) continue;
				for (JunkDetailsItemBase base : jType.getSubItems()) {
					if (isCancelled()) {
						loadJunkFileListener = null;
						break;
					}

					// Only checked items count toward the clean-up total; an APK item contributes
					// its single path, a regular item every path it holds.
					if (base.isChecked) {
						if (base instanceof JunkDetailsApkItem) {
							JunkDetailsApkItem item = (JunkDetailsApkItem) base;
							allClearBean.filePath.add(item.ele.desc);
							allClearBean.size += item.longSize;
						} else if (base instanceof JunkDetailsItem) {
							JunkDetailsItem item = (JunkDetailsItem) base;
							for (LayoutElementParcelable eles : item.eles)
								allClearBean.filePath.add(eles.desc);
							allClearBean.size += item.longSize;
						}
					}
				}
			}
		}
		// The remote threshold check runs only when TimeUtils.isNextDay reports true for this key;
		// otherwise no JunkFirstScanEvent is posted by this task.
		if (TimeUtils.isNextDay("isTodayFirstScanJunk")) {
			LogcatUtil.d("allClearBean.size -->> "+allClearBean.size);
			final Map<Integer,Integer> ruleMap = new HashMap<>();
			Api.ruleDwtchuan("qlidata",
					App.getInstance().getVersionName(),
					App.getInstance().getChannel()).subscribe(new BaseSubscriber<HttpResult<RuleData>>() {
				@Override
				protected void onSuccess(HttpResult<RuleData> ruleDataHttpResult) {
					LogcatUtil.d("ruleDataHttpResult ---->>> " + ruleDataHttpResult.toString());
					if (ruleDataHttpResult.getData() != null && ruleDataHttpResult.getData().getYijianql() != null) {
						ForgedRule forgedRule = ruleDataHttpResult.getData().getYijianql();

						// Each of s1, s2 and s3 is read as a pair of key and value: the key is a
						// size in megabytes and the value is the payload sent in the event.
						if (forgedRule.s1 != null && forgedRule.s1.size() > 0) {
							ruleMap.put(forgedRule.s1.get(0), forgedRule.s1.get(1));
							ruleMap.put(forgedRule.s2.get(0), forgedRule.s2.get(1));
							ruleMap.put(forgedRule.s3.get(0), forgedRule.s3.get(1));
						}
						if (ruleMap.size() > 0){
							for(Map.Entry<Integer,Integer> entry : ruleMap.entrySet()){
								if (NewLoadJunkFileTask2.this.isCancelled()) {
									loadJunkFileListener = null;
									break;
								}

								// The key is scaled by 1024 twice to compare in bytes: with key 50
								// the limit is 52,428,800, so a 30 MB total matches and posts that
								// entry's value, then the loop stops.
								LogcatUtil.d("allClearBean.size before -->> "+allClearBean.size);
								// 第一个不小于当前大小的档位生效
								if (allClearBean.size <= entry.getKey() * 1024 * 1024){
									EventBus.getDefault().postSticky(new JunkFirstScanEvent(entry.getValue()));
									break;
								}
							}
						}
					}
				}
			});
		}

		// An empty result still sends a zero progress reading, so the listener gets a progress
		// callback even when no file was found.
		if (allClearBean.size == 0)
			publishProgress(0L);
		return allClearBean;
	}

	/**
	 * 查找app缓存
	 *
	 * @param app 缓存数据
	 */
	private void findCache(ArrayMap<String, ArrayList<LayoutElementParcelable>> app) {
		// 防止意外情况
		if (mContext == null) return;

		// Every candidate cache path is built under the directory returned by
		// FileHelper.getAndroidData, combined with each package name.
		String path = FileHelper.getAndroidData(mContext);
		PackageManager packageManager = mContext.getPackageManager();
		List<PackageInfo> packageInfoList = Utils.getInstalledPackages(mContext);
		List<ResolveInfo> activeList = Utils.queryIntentActivities(mContext);
		// Package names taken from the ResolveInfo list; only installed packages in this set are
		// scanned below.
		Set<String> launcherPackages = new HashSet<>();
		for (ResolveInfo info : activeList)
			launcherPackages.add(info.activityInfo.packageName);

		JunkDetailsType type = new JunkDetailsType("垃圾缓存");
		for (PackageInfo packageInfo : packageInfoList) {
			if (isCancelled()) {
				loadJunkFileListener = null;
				break;
			}

			String packageName = packageInfo.packageName;
			if (packageName.equals(mContext.getPackageName())) continue;
			if (!launcherPackages.contains(packageInfo.packageName)) continue;

			// Fixed sub-folders under each app's data directory that are treated as that app's
			// removable cache.
			String[] paths = {
					path + File.separator + packageName + File.separator + "cache",
					path + File.separator + packageName + File.separator + "files" + File.separator + "tbslog",
					path + File.separator + packageName + File.separator + "files" + File.separator + "Download",
					path + File.separator + packageName + File.separator + "files" + File.separator + "logs",
					path + File.separator + packageName + File.separator + "files" + File.separator + "flx" + File.separator + "tetmplates",
					path + File.separator + packageName + File.separator + "files" + File.separator + "olm" + File.separator + "pre_cache",
			};

			JunkDetailsItem item = new JunkDetailsItem(true);
			item.packageName = packageName;
			for (String packPath : paths) {
				if (isCancelled()) {
					loadJunkFileListener = null;
					break;
				}

				File file = new File(packPath);
				if (file.exists()) {
					String label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
					Drawable drawable = packageInfo.applicationInfo.loadIcon(packageManager);
					HybridFileParcelable e = RootHelper.generateBaseFile(file, true);
					// Directory size is measured recursively with FileUtils.getDirLength,
					// replacing whatever size generateBaseFile set.
					e.setSize(FileUtils.getDirLength(file));
					type.size += e.getSize();

					item.title = label;
					// Empty folders are skipped, so a package enters the map only when at least
					// one of its paths holds data.
					if (e.getSize() > 0) {
						LayoutElementParcelable parcelables = createListParcelables(e, label);
						parcelables.icon = drawable;
						item.add(parcelables);
						item.icon = drawable;
						// Appends to the package's existing list or creates one; the map key is
						// what findFile later matches against rules.pkg.
						if (app.containsKey(packageName)) app.get(packageName).add(parcelables);
						else {
							ArrayList<LayoutElementParcelable> list = new ArrayList<>();
							list.add(parcelables);
							app.put(packageName, list);
						}
					}
				}
			}

			if (item.longSize != 0)
				type.addSubItem(item);
		}
	}

	/**
	 * 解析安装包文件
	 */
	private void findApks() {
		// Builds an install-package category from the MediaStore APK listing and appends it only
		// when at least one APK was found.
		ArrayList<LayoutElementParcelable> apkList = new ArrayList<>();
		JunkDetailsType type = new JunkDetailsType("安装包");
		listApks(apkList);
		for (LayoutElementParcelable parcelable : apkList) {
			JunkDetailsApkItem item = new JunkDetailsApkItem(parcelable, true);
			type.addSubItem(item);
			type.size += parcelable.longSize;
		}

		if (apkList.size() != 0) {
			junkDetailsTypes.add(type);
		}
	}

	/**
	 * 查找规则记录中仍然存在的垃圾文件
	 *
	 * @param list 规则记录
	 * @param type 归属的垃圾类型
	 * @param app  app缓存数据
	 */
	private void findFile(List<JunkBean> list, JunkDetailsType type, ArrayMap<String, ArrayList<LayoutElementParcelable>> app) {
		// Rows whose path no longer exists on disk are ignored, so only junk still present is
		// reported.
		for (JunkBean bean : list) {
			if (isCancelled()) {
				loadJunkFileListener = null;
				break;
			}

			String path = bean.getPath();
			File file = new File(path);
			if (file.exists()) {
				HybridFileParcelable e = RootHelper.generateBaseFile(file, true);
				if (e == null) {
					LogcatUtil.d("为空" + file.getPath());
					continue;
				}
				// A directory is sized recursively; a plain file keeps the size generateBaseFile
				// gave it.
				if (file.isDirectory()) e.setSize(FileUtils.getDirLength(file));
				if (e.getSize() > 0) {
					LayoutElementParcelable parcelable = createListParcelables(e);
					parcelable.icon = createDrawable(R.drawable.icon_file);
					// 获取规则
					String rule = bean.getRule();
					// The row's rule is a JSON string; a row whose rule fails to parse is skipped.
					Rules rules = JsonUtil.getInstance().fromJson(rule, Rules.class);
					if (rules == null) continue;
					// 属于哪个应用的缓存
					String[] pkgs = rules.pkg;
					boolean hasApp = false;
					// A file whose rule lists several packages found in the cache map is appended
					// to each of those packages' lists.
					for (String pkg : pkgs) {
						if (app.containsKey(pkg)) {
							hasApp = true;
							app.get(pkg).add(parcelable);
						}
					}
					// Files claimed by an app are shown under the software-cache category only,
					// not again in this category.
					if (hasApp) continue;

					JunkDetailsItem item = new JunkDetailsItem(true);
					item.icon = parcelable.icon;
					item.add(parcelable);

					// The rule's default title is preferred; when empty, the file's own name is
					// used.
					if (!TextUtils.isEmpty(rules.title.defaultSource)) {
						item.title = rules.title.defaultSource;
					} else {
						item.title = parcelable.title;
					}
					type.addSubItem(item);
					type.size += parcelable.longSize;
				}
			}
		}
	}

	/**
	 * Returns null when no Context is held.
	 */
	private Drawable createDrawable(int resId) {
		if (mContext == null) return null;
		return mContext.getResources().getDrawable(resId);
	}

	/**
	 * list apk files
	 *
	 * @param apks files's parcables
	 * @return the given list with the found apk files added
	 */
	private ArrayList<LayoutElementParcelable> listApks(ArrayList<LayoutElementParcelable> apks) {
		// Fills and returns the list passed in; a cancelled scan stops with whatever APKs were
		// found so far.
		if (apks == null) throw new NullPointerException();
		final String pathCol = MediaStore.Files.FileColumns.DATA;
		String[] projection = {
				pathCol
		};
		// Asks MediaStore for external files whose path ends in .apk and whose recorded size is
		// above zero.
		Cursor cursor = mContext.getContentResolver().query(MediaStore.Files.getContentUri("external"),
				projection,
				pathCol + " like ? and " + MediaStore.Files.FileColumns.SIZE + " > 0",
				new String[]{"%.apk"},
				null);
		if (cursor == null) return apks;
		if (cursor.getCount() > 0 && cursor.moveToFirst()) {
			do {
				if (isCancelled()) {
					cursor.close();
					break;
				}

				try {
					String path = cursor.getString(cursor.getColumnIndex(pathCol));
					File file = new File(path);
					// The index can point at deleted files, so the suffix and existence are
					// checked again on disk.
					if (path != null && path.endsWith(".apk") && file.exists()) {
						HybridFileParcelable e = RootHelper.generateBaseFile(new File(path), false);
						if (e != null && e.getSize() > 0) {
							LayoutElementParcelable b = createListParcelables(e);
							b.icon = getApkIcon(e.getPath());
							if (b != null) {
								apks.add(b);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} while (cursor.moveToNext());
		}

		// 关闭数据源
		cursor.close();

		return apks;
	}

	private Drawable getApkIcon(String apkPath) {
		PackageManager pm = mContext.getPackageManager();
		try {
			// Parses the archive without installing it; a failure from parsing is swallowed and
			// yields null.
			PackageInfo info = pm.getPackageArchiveInfo(apkPath,
					PackageManager.GET_ACTIVITIES);
			if (info != null) {
				ApplicationInfo appInfo = info.applicationInfo;
				// Pointing both source directories at the archive lets loadIcon read the icon from
				// the APK file itself.
				appInfo.sourceDir = apkPath;
				appInfo.publicSourceDir = apkPath;
				try {
					return appInfo.loadIcon(pm);
				} catch (OutOfMemoryError e) {
					LogcatUtil.d("ApkIconLoader" + e.toString());
				}
			}
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Long... values) {
		super.onProgressUpdate(values);
		// Runs on the main thread; the null check covers a listener removed by removeListener or
		// by cancellation.
		if (loadJunkFileListener != null)
			loadJunkFileListener.progress(values[0]);
	}

	@Override
	protected void onPostExecute(AllClearBean allClearBean) {
		super.onPostExecute(allClearBean);
		// Delivers the bean only if a listener is still attached.
		if (loadJunkFileListener != null)
			loadJunkFileListener.onAsyncTaskFinished(allClearBean);
	}

	// create parcelables
	private LayoutElementParcelable createListParcelables(HybridFileParcelable e, String name) {
		String sizeString = "";
		long size = 0;
		// A size of -1 is treated as unknown: the entry gets size 0 and an empty size label.
		if (e.getSize() != -1) {
			try {
				size = e.getSize();
				sizeString = Formatter.formatFileSize(mContext, size);
			} catch (NumberFormatException e1) {
				e1.printStackTrace();
			}
		}
		// Progress is cumulative: after a 1000-byte file and then a 500-byte file the listener
		// sees 1000, then 1500.
		totalSize += size;

		publishProgress(totalSize);
		return new LayoutElementParcelable(name, e.getPath(), e.getPermission(), sizeString, e.isDirectory(), e.getDate(), size);
	}

	/**
	 * Same as the overload above, but the entry is titled with the file's own name.
	 */
	private LayoutElementParcelable createListParcelables(HybridFileParcelable e) {
		String sizeString = "";
		long size = 0;
		if (e.getSize() != -1) {
			try {
				size = e.getSize();
				sizeString = Formatter.formatFileSize(mContext, size);
			} catch (NumberFormatException e1) {
				e1.printStackTrace();
			}
		}
		totalSize += size;

		publishProgress(totalSize);
		return new LayoutElementParcelable(e.getName(), e.getPath(), e.getPermission(), sizeString, e.isDirectory(), e.getDate(), size);
	}

	public void setLoadJunkFileListener(LoadJunkFileListener loadJunkFileListener) {
		this.loadJunkFileListener = loadJunkFileListener;
	}

	/**
	 * Lets the owner detach so no callbacks reach it after it goes away; the scan itself keeps
	 * running.
	 */
	@Override
	public void removeListener() {
		loadJunkFileListener = null;
	}

	/**
	 * progress receives the cumulative byte count; onAsyncTaskFinished receives the summed paths
	 * and size of checked items.
	 */
	public interface LoadJunkFileListener {
		void progress(long l);

		void onAsyncTaskFinished(AllClearBean allClearBean);
	}
}
