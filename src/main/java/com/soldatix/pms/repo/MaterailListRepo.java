/*
 * Produces fixed sample data. getLogs returns 20 Material entries that share the same state, ID,
 * three-line project text and review text. Each entry gets two lists of five MaterialStorage
 * entries, both built by getMaterialStorages.
 */
package com.soldatix.pms.repo;

import com.soldatix.pms.entity.Material;
import com.soldatix.pms.entity.MaterialStorage;

import java.util.ArrayList;
import java.util.List;

public class MaterailListRepo {

    public static List<Material> getLogs()
    {
        List<Material> logs=new ArrayList<Material>();

        for (int i=0;i<20;i++)
        {
            Material material=new Material();
            material.DZCL_Name="测试工"+(i+1);

            material.D_State="-1";
            material.D_ID="44";
            // Each call builds a fresh list, so the two lists and every Material's lists are
            // distinct objects with equal content.
            material.DM_nonS_List=getMaterialStorages();
            material.DM_S_List=getMaterialStorages();
            material.ProjectMsg="工程："+"测试工程"+"\n";
            material.ProjectMsg+="站点："+"测试站点"+"\n";
            material.ProjectMsg+="站点编号："+"1222";
            material.CheckedResult="审核结果";
            logs.add(material);
        }
        return logs;
    }
    public static List<MaterialStorage>getMaterialStorages()
    {
        List<MaterialStorage> storages=new ArrayList<MaterialStorage>();
        for (int i=0;i<5;i++)
        {
            MaterialStorage storage=new MaterialStorage();
            storage.M_Name="测试仓名字"+" "+"示例用户甲";
            storages.add(storage);
        }
        return storages;
    }
}
